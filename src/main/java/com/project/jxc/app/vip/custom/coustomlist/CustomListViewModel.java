/*
 * Loads the staged chapter list for the custom plan screen. The constructor sends the request
 * through VipHttpClient, and the reply comes back as an EventBus event. onEvent filters that event
 * by origin and success, then posts the CustomListBean to a single live event that the screen
 * observes. The subscription is opened in onCreate and closed in onDestroy.
 */
package com.project.jxc.app.vip.custom.coustomlist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.vip.VipHttpClient;
import com.project.jxc.app.vip.custom.coustomlist.bean.CustomListBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程定制计划: loads the stage chapter list for the sticky list.
 */
public class CustomListViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<CustomListBean> customListBeanEvent = new SingleLiveEvent<>();
    }

    public CustomListViewModel(@NonNull Application application) {
        super(application);
        // Each new view model sends its own request; the list reaches the screen only later,
        // through onEvent.
        stageChapterListRequest();
    }

    //分期课
    public void stageChapterListRequest() {
        VipHttpClient.getInstance().stageChapterListRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Events from other requests and failed replies are ignored. A null payload posts nothing,
        // so the screen keeps whatever it last showed.
        if ("stageChapterList".equals(eventBean.getOrigin()) && eventBean.isStatue()) {
            CustomListBean response = (CustomListBean) eventBean.getObject();
            if (response != null) {
                uc.customListBeanEvent.setValue(response);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration, onEvent is never called and the list never reaches the
        // screen.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
