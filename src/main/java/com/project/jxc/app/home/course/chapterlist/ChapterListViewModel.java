/*
 * Loads a category's chapter list one page at a time and hands each page's data to the view. The
 * request uses the same endpoint as course details. Its reply comes back on EventBus with origin
 * "getSpecialDetail", and onEvent forwards the reply's DataBean through chapterListEvent. The
 * subscription lives from onCreate to onDestroy.
 */
package com.project.jxc.app.home.course.chapterlist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.bean.CourseListBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 章节列表：分页请求某个分类下的章节，每页 30 条
 */
public class ChapterListViewModel extends BaseViewModel {

    /**
     * One-shot events the view observes.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<CourseListBean.DataBean> chapterListEvent = new SingleLiveEvent<>();
    }

    public ChapterListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取章节列表（与课程详情的列表同一个接口）
     */
    public void getAdvancedClassRequest(String categoryId, int pageNum, String isAuth) {
        try {
            // An empty or null isAuth is sent as "false". Page size is fixed at 30, and the stored
            // user id goes with the request. Example: categoryId "5", pageNum 2, isAuth null sends
            // ("5", "false", "2", "30", userId).
            HomeHttpClient.getInstance().getSpecialClassDetailRequest(categoryId, !StringUtils.isNotEmpty(isAuth) ? "false" : isAuth,
                    String.valueOf(pageNum), String.valueOf(30), SPUtils.getInstance().getUserId());
        } catch (JSONException e) {
            // A JSONException while the request is built is only printed, and no event reaches the
            // view.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Every registered screen gets the same event, so another screen's request to this
        // endpoint also lands here.
        if ("getSpecialDetail".equals(eventBean.getOrigin()) && eventBean.isStatue()) {
            CourseListBean courseListBean = (CourseListBean) eventBean.getObject();
            // Posts only the data part, so the view reads isIsLastPage and the list directly.
            uc.chapterListEvent.setValue(courseListBean.getData());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any request, or the reply would go unseen.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
