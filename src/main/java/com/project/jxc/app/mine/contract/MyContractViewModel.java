/*
 * Loads the user's electronic contracts. onCreate registers on the event bus, and the screen then
 * calls the request through MineHttpClient. The reply arrives as an EventBean tagged
 * "getUserElectronicContract", and onEvent passes its list to the screen through a single-shot
 * live event. onDestroy unregisters.
 */
package com.project.jxc.app.mine.contract;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.mine.MineHttpClient;
import com.project.jxc.app.mine.contract.bean.ContractBean;

import java.util.List;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的合同: the electronic contracts of the logged-in user's phone.
 */
public class MyContractViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public MyContractViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<List<ContractBean.DataBean>> contractBeanEvent = new SingleLiveEvent<>();
    }

    /**
     * Call only after onCreate; otherwise the reply may arrive before this object is registered
     * and be missed.
     */
    public void getUserElectronicContractRequest() {
        MineHttpClient.getInstance().getUserElectronicContractRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        if ("getUserElectronicContract".equals(event.getOrigin()) && event.isStatue()) {
            // Only successful replies reach the screen, so a failed request sends it nothing. The
            // cast expects the event object to be a ContractBean.
            uc.contractBeanEvent.setValue(((ContractBean) event.getObject()).getData());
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
