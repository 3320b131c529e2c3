/*
 * Backs the message list and detail screens. Requests go through the HomeHttpClient singleton, and
 * replies return as EventBus events handled on the main thread while the model is registered
 * between onCreate and onDestroy. Only the appliationMsg reply is consumed, and only when it
 * succeeded and carried a non-null object, which is then posted to uc.messageEvent. readMsgRequest
 * has no reply handled here.
 */
package com.project.jxc.app.home.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.message.bean.MessageBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表与消息详情：查询消息、标记已读
 */
public class MessageViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<MessageBean> messageEvent = new SingleLiveEvent<>();
    }

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public void appliationMsgRequest() {
        HomeHttpClient.getInstance().appliationMsgRequest();
    }

    //标记已读
    public void readMsgRequest(String applicationMsgId) {
        HomeHttpClient.getInstance().readMsgRequest(applicationMsgId);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Origins other than appliationMsg fall through with no effect, so a failed list request
        // gives the view no signal.
        switch (eventBean.getOrigin()) {
            case "appliationMsg":
                if (eventBean.isStatue() && eventBean.getObject() != null) {
                    // setValue has to run on the main thread, which ThreadMode.MAIN on this
                    // subscriber ensures.
                    uc.messageEvent.setValue((MessageBean) eventBean.getObject());
                }
                break;
        }
    }
}
