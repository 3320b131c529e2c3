/*
 * Shows the user's saved customization. The constructor asks VipHttpClient for the user target
 * tagged type 5. The reply comes over EventBus to onEvent once onCreate has registered this view
 * model, and it fills three observable fields bound to the layout. Unregistering in onDestroy
 * stops further updates.
 */
package com.project.jxc.app.vip.custominfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.app.vip.VipHttpClient;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制信息: shows the user's saved target (name, work, study target).
 */
public class CustomInfoViewModel extends BaseViewModel {

    public ObservableField<String> vipName = new ObservableField<>("");
    public ObservableField<String> work = new ObservableField<>("");
    /**
     * All three fields start as empty strings, so the layout shows blanks until a reply arrives.
     */
    public ObservableField<String> studyTarget = new ObservableField<>("");

    public CustomInfoViewModel(@NonNull Application application) {
        super(application);
        getUserTargetRequest();
    }

    //查看个性化定制结果
    public void getUserTargetRequest() {
        // Type 5 tags this screen's request; replies with other types belong to other screens.
        VipHttpClient.getInstance().getUserTargetRequest(5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // All three conditions must hold. A failed reply, or one tagged 4 for the plan form,
        // changes nothing here.
        if ("getUserTarget".equals(eventBean.getOrigin()) && eventBean.getType() == 5 && eventBean.isStatue()) {
            CustomInfoBean response = (CustomInfoBean) eventBean.getObject();
            // A reply without data keeps the fields at their current values, which are the empty
            // defaults on first load.
            if (response == null || response.getData() == null) return;
            vipName.set(response.getData().getVipName());
            work.set(response.getData().getWork());
            studyTarget.set(response.getData().getStudytarget());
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
