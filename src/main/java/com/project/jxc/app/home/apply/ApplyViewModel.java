/*
 * Sends the apply form to the HTTP client and turns its asynchronous bus reply into a one-shot UI
 * event. Requests go out through HomeHttpClient and replies come back as an EventBean on the main
 * thread. Only a successful "saveNoSCCrmUser" reply is forwarded through uc.applyBeanEvent, and
 * the subscription lives between onCreate and onDestroy.
 */
package com.project.jxc.app.home.apply;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.apply.bean.ApplyBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Observed by ApplyActivity, which shows the QR-code fragment on each value.
         */
        public SingleLiveEvent<ApplyBean> applyBeanEvent = new SingleLiveEvent<>();
    }

    public ApplyViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveNoSCCrmUserRequest(String name, String phone, String message) {
        HomeHttpClient.getInstance().saveNoSCCrmUserRequest(name, phone, message);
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

    /**
     * Failed replies and other origins are ignored, so a failed save produces no UI change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getOrigin()) {
            case "saveNoSCCrmUser":
                if (eventBean.isStatue()) {
                    uc.applyBeanEvent.setValue((ApplyBean) eventBean.getObject());
                }
                break;
        }
    }
}
