/*
 * Loads the method-course list. onCreate registers on the event bus and starts the request through
 * HomeHttpClient. The reply comes back as an EventBean tagged "getAllMethod", and onEvent hands
 * the list to the screen through a single-shot live event. Registration comes before the request
 * so the reply cannot arrive unheard, and onDestroy unregisters.
 */
package com.project.jxc.app.home.method;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.method.bean.MethodListBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方法课列表
 */
public class MethodCourseViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Single-shot event the screen observes for the list; a null value means the request
         * failed.
         */
        public SingleLiveEvent<MethodListBean> methodListBeanEvent = new SingleLiveEvent<>();
    }

    public MethodCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public void getAllMethodRequest() {
        HomeHttpClient.getInstance().getAllMethodRequest();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtils.register(this);
        getAllMethodRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Events with any other origin pass through the switch unhandled.
        switch (eventBean.getOrigin()) {
            case "getAllMethod":
                // 失败时发 null，页面显示空布局
                uc.methodListBeanEvent.setValue(eventBean.isStatue() ? (MethodListBean) eventBean.getObject() : null);
                break;
        }
    }
}
