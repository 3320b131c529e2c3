/*
 * onCreate registers on the event bus and asks MineHttpClient for the user's words. onEvent then
 * turns bus replies into two single-shot events for the screen: the word list for "selectByUserId"
 * and a refresh signal for "deleteNewWordUrl". Failed replies are dropped, so the screen sees
 * nothing for them, and onDestroy unregisters.
 */
package com.project.jxc.app.mine.newword;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.mine.MineHttpClient;
import com.project.jxc.app.mine.newword.bean.NewWordBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生词本: loads the user's words, and asks the screen to reload after a word was deleted (from the
 * list or from the detail page).
 */
public class NewWordViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public NewWordViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<NewWordBean> newWordBeanEvent = new SingleLiveEvent<>();
        /**
         * Set only to true, as a signal to reload rather than a state.
         */
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    }

    /**
     * Can be called again at any time; each reply replaces the list sent through newWordBeanEvent.
     */
    public void selectByUserIdRequest() {
        MineHttpClient.getInstance().selectByUserIdRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        switch (event.getOrigin()) {
            case "selectByUserId":
                if (event.isStatue()) {
                    uc.newWordBeanEvent.setValue((NewWordBean) event.getObject());
                }
                break;
            // Reacts to any successful delete posted on the bus, not only those this view model
            // asked for.
            case "deleteNewWordUrl":
                if (event.isStatue()) {
                    uc.refreshEvent.setValue(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the first request so its reply cannot arrive unheard.
        EventBusUtils.register(this);
        //首次加载
        selectByUserIdRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
