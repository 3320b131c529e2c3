/*
 * Loads the advanced page's course list. The constructor sends a customization request with the
 * arguments "2" and 2, and the reply comes back through EventBus as an EventBean with origin
 * "customization". onEvent drops customization replies whose type is not 2. For accepted replies
 * it tags each item with type 3, appends the items to mListData and publishes the list through
 * uc.advancedObs. The view model registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.project.jxc.app.vip.advanced;

import android.app.Application;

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

/**
 * <pre>
 *     desc   : VIP
 * </pre>
 */
public class AdvancedViewModel extends BaseViewModel {


    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Carries the whole list to AdvancedFragment, which rebuilds its adapter on each value.
         */
        public SingleLiveEvent<List<BaseHomeMultiple>> advancedObs = new SingleLiveEvent<>();
    }
    /**
     * Each successful reply adds its items here, and the same list object is published again every
     * time.
     */
    private List<BaseHomeMultiple> mListData = new ArrayList<>();
    public AdvancedViewModel(Application application) {
        super(application);
        customizationRequest();
    }

    public void customizationRequest(){
        VipHttpClient.getInstance().customizationRequest("2",2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // The type filter applies only to customization replies; any other origin reaches the
        // switch and falls into the default branch.
        if (eventBean.getOrigin().equals("customization")) {
            if (eventBean.getType() != 2) {
                return;
            }
        }
        switch (eventBean.getOrigin()) {
            case "customization":
                if (eventBean.isStatue()) {
                    UserChapterBean response = (UserChapterBean) eventBean.getObject();
                    // A failed, null or empty reply publishes nothing, so the fragment keeps
                    // whatever it last showed.
                    if (response != null && response.getData() != null && response.getData().size()>0){
                        for (int i = 0; i < response.getData().size(); i++) {
                            response.getData().get(i).setItemType(3);
                            mListData.add(response.getData().get(i));
                        }
                        // LiveData setValue must run on the main thread, and the MAIN thread mode
                        // on this subscriber ensures that.
                        uc.advancedObs.setValue(mListData);

                    }
                }
                break;
            default:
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
