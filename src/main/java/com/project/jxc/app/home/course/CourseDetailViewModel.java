/*
 * Sends the course list request and turns its EventBus reply into LiveData for
 * CourseDetailActivity. HomeHttpClient reports back with an EventBean, which onEvent receives on
 * the main thread. onEvent picks by origin and sets one of the two SingleLiveEvents in uc. The
 * subscriber is registered in onCreate and unregistered in onDestroy, so replies outside that span
 * do not reach it.
 */
package com.project.jxc.app.home.course;

import android.app.Application;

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

public class CourseDetailViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Events the activity observes: one page of course data, and a signal to refresh after login.
     */
    public class UIChangeObservable{
        public SingleLiveEvent<CourseListBean.DataBean> courseEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    }

    public CourseDetailViewModel(Application application) {
        super(application);
    }

    /**
     * 获取高级课列表
     */
    public void getAdvancedClassRequest(String categoryId,int pageNum,String isAuth) {
        try {
            // An empty or null isAuth is sent as "false", the page size is fixed at 30, and the
            // stored user id is added; a JSONException is only printed.
            HomeHttpClient.getInstance().getSpecialClassDetailRequest(categoryId,!StringUtils.isNotEmpty(isAuth)?"false":isAuth,String.valueOf(pageNum),String.valueOf(30), SPUtils.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean){
        switch (eventBean.getOrigin()){
            case "getSpecialDetail":
                // Failed replies set nothing, so the activity gets no page; origins other than
                // these two fall through unhandled.
                if (eventBean.isStatue()){
                    CourseListBean courseListBean = (CourseListBean)eventBean.getObject();
                    uc.courseEvent.setValue(courseListBean.getData());
                }
                break;
            case "loginStatus":
                // Only signals the activity, which answers with autoRefresh and so requests page 1
                // again.
                uc.refreshEvent.setValue(true);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
