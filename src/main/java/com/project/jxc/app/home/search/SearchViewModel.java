/*
 * Sends the search screen's network requests through the HomeHttpClient singleton and turns the
 * replies, which come back as EventBus events, into single-shot LiveData events for the activity.
 * The constructor requests both category lists, and the activity sends the paged list requests
 * with a page number as a string. onEvent only receives replies while the view model is registered
 * on EventBus, between onCreate and onDestroy. onEvent routes each reply by its origin string to
 * the matching event in uc.
 */
package com.project.jxc.app.home.search;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.search.bean.FlowTagBean;
import com.project.jxc.app.home.search.bean.SearchListBean;

import java.util.List;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchViewModel extends BaseViewModel {
    /**
     * One single-shot event per kind of reply; SearchActivity observes all five.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        public SingleLiveEvent<UserChapterBean> collegeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<UserChapterBean.DataBean>> specialEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<SearchListBean.DataBean> collegeListEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<SearchListBean.DataBean> selectChapterNameEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<SearchListBean.DataBean> chapterPageListEvent = new SingleLiveEvent<>();
    }

    public SearchViewModel(@NonNull Application application) {
        // Asks for both category lists at once; neither result returns here, since each arrives
        // later through onEvent.
        super(application);
        getCourseListRequest();  //专业阶梯课搜索
        getCollegeClassRequest(); //学院搜索

    }

    //专业阶梯课搜索
    public void getCourseListRequest() {
        HomeHttpClient.getInstance().getCourseListRequest();
    }

    //学院搜索
    public void getCollegeClassRequest() {
        HomeHttpClient.getInstance().getCollegeClassRequest();
    }

    /**
     * Paged chapters of one college category; the reply comes back with origin
     * "getCollegeClassChapter".
     */
    public void getCollegeClassChapterRequest(String categoryId, String pageNum) {
        HomeHttpClient.getInstance().getCollegeClassChapterRequest(categoryId, pageNum);
    }

    public void selectByChapterNameRequest(String chapterName, String pageNum) {
        // Paged chapters whose name matches the input; the reply comes back with origin
        // "selectByChapterName".
        HomeHttpClient.getInstance().selectByChapterNameRequest(chapterName, pageNum);
    }

    public void getChapterPageListRequest(String categoryId, String pageNum) {
        HomeHttpClient.getInstance().getChapterPageListRequest(categoryId, pageNum);
    }

    /**
     * 创建时将该页面注册到EventBus
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration onEvent gets no replies and none of the uc events fire.
        EventBusUtils.register(this);
    }

    /**
     * 销毁时和EventBus解绑
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }

    /**
     * EventBus接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventBean eventBean) {
        // Only replies whose isStatue is true are passed on, and unknown origins are dropped. A
        // dropped list reply sends nothing, so the activity's refresh indicator closes only
        // through its 1500 ms finishRefresh.
        switch (eventBean.getOrigin()) {
            case "getCourseList":
                if (eventBean.isStatue()) {
                    // Only the special list of the reply is passed on, and the activity shows it
                    // in the collapsible grid.
                    FlowTagBean flowTagBean = ((FlowTagBean) eventBean.getObject());
                    uc.specialEvent.setValue(flowTagBean.getData().getSpecialList());
                }
                break;
            case "getCollegeClass":
                if (eventBean.isStatue()) {
                    uc.collegeEvent.setValue((UserChapterBean) eventBean.getObject());
                }
                break;
            case "getCollegeClassChapter":
                if (eventBean.isStatue()) {
                    SearchListBean collegeList = ((SearchListBean) eventBean.getObject());
                    // If the reply object itself is null, no event is sent at all.
                    if (collegeList != null){
                        // Null data (no chapter found) is passed on as in the other two list
                        // branches, and the activity treats that as an empty result.
                        if (collegeList.getData() != null){
                            uc.collegeListEvent.setValue(collegeList.getData());
                        } else {
                            uc.collegeListEvent.setValue(null);
                        }
                    }
                }
                break;
            case "selectByChapterName":
                if (eventBean.isStatue()) {
                    SearchListBean chapterList = (SearchListBean) eventBean.getObject();
                    if (chapterList != null){
                            // getData is passed on as it is, so it may be null, which the activity
                            // shows as an empty result on a refresh.
                            uc.selectChapterNameEvent.setValue(chapterList.getData());
                    }
                }
                break;
            case "getChapterPageList":
                if (eventBean.isStatue()) {
                    SearchListBean pageList = (SearchListBean) eventBean.getObject();
                    if (pageList != null){
                        uc.chapterPageListEvent.setValue(pageList.getData());
                    }
                }
                break;
        }

    }
}
