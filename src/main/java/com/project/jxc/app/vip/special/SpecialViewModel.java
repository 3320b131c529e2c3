/*
 * Fetches the user's customisation chapters and publishes them to SpecialFragment. The constructor
 * sends the request through VipHttpClient with type 1. The reply comes back as an event bus
 * EventBean handled in onEvent, which receives it only while the model is registered, between
 * onCreate and onDestroy. Successful replies are tagged with item type 3, appended to mListData
 * and pushed out through uc.specialObs.
 */
package com.project.jxc.app.vip.special;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.vip.VipHttpClient;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialViewModel extends BaseViewModel {
    /**
     * Never cleared, so every successful reply adds to it; two replies of three items each publish
     * a six-item list.
     */
    private List<BaseHomeMultiple> mListData = new ArrayList<>();

    public SpecialViewModel(@NonNull Application application) {
        super(application);
        customizationRequest();
    }

    public void customizationRequest() {
        VipHttpClient.getInstance().customizationRequest("1",1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Replies from customization with any type other than 1, the type sent by
        // customizationRequest, are dropped here. Events from other origins pass this check but
        // match no case below.
        if (eventBean.getOrigin().equals("customization") && eventBean.getType() != 1) {
            return;
        }
        switch (eventBean.getOrigin()) {
            case "customization"://获取到用户的定制数据
                if (eventBean.isStatue()) {
                    UserChapterBean userPlansBean = (UserChapterBean) eventBean.getObject();
                    if (userPlansBean != null) {
                        // An empty data list publishes nothing, so the fragment keeps whatever it
                        // showed before.
                        if (userPlansBean != null && userPlansBean.getData().size() > 0) {
                            for (int i = 0; i < userPlansBean.getData().size(); i++) {
                                userPlansBean.getData().get(i).setItemType(3);
                                mListData.add(userPlansBean.getData().get(i));
                            }
                            uc.specialObs.setValue(mListData);
                        }

                    }
                }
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

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<List<BaseHomeMultiple>> specialObs = new SingleLiveEvent<>();

    }
}
