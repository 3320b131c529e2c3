/*
 * Turns a login-status broadcast into a one-shot UI signal for the study-friend page. The view
 * model listens on EventBus between onCreate and onDestroy. When an EventBean whose origin is
 * loginStatus arrives, it pushes true into uc.refreshEvent, which the page observes to redraw its
 * teacher entry.
 */
package com.project.jxc.app.friend;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学友页面：登录状态变化时通知页面刷新老师入口
 */
public class StudyFirendViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //登录状态变化
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    }

    public StudyFirendViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Delivered on the main thread, which LiveData's setValue requires; events with any other
     * origin are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        if ("loginStatus".equals(event.getOrigin())) {
            uc.refreshEvent.setValue(true);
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
