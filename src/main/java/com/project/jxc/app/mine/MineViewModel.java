/*
 * Holds the profile screen's bindable values and fills them from MineHttpClient results that
 * arrive as EventBus events. Requests are issued from the constructor, but onEvent receives
 * results only between the register in onCreate and the unregister in onDestroy. Each event is
 * dispatched by its origin string: profile data fills the sign-in and study-time fields, course
 * permission data replaces the expiration text, and a login-status event fires a one-shot refresh.
 */
package com.project.jxc.app.mine;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.project.jxc.App;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineViewModel extends BaseViewModel {

    public ObservableField<String> signinDay = new ObservableField<>();

    public ObservableField<String> hourObs = new ObservableField<>();

    public ObservableField<String> minuteObs = new ObservableField<>();

    /**
     * Shows this placeholder text until a successful course permission result with non-null data
     * replaces it.
     */
    public ObservableField<String> expirationTime = new ObservableField<>("登录体验更多学习功能");

    public UIChangeObservable uc = new UIChangeObservable();

    public MineViewModel(Application application) {
        super(application);
        // The profile and course permission requests start here only when logged in.
        if (App.getInstance().isAppLogin()) {
            getUserInfoByUserIdRequest();
            courseJurisdictionRequest();
        }

    }

    public void getUserInfoByUserIdRequest() {
        MineHttpClient.getInstance().getUserInfoByUserIdRequest();
    }


    public void courseJurisdictionRequest() {
        MineHttpClient.getInstance().courseJurisdictionRequest();
    }

    /**
     * Runs on the main thread so the ObservableField updates reach bound views on the UI thread;
     * origins not listed below fall to default and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean messageEvent) {
        switch (messageEvent.getOrigin()) {
            case "getUserInfoByUserId":
                // Error events for this origin are ignored, so the fields keep whatever values
                // they held before.
                if (messageEvent.isStatue()) {
                    MineInfoBean mineInfoBean = (MineInfoBean) messageEvent.getObject();
                    if (mineInfoBean == null)
                        return;
                    signinDay.set(mineInfoBean.getData().getSigninDay() + "");
                    // Integer division drops each remainder: a duration of 7500 gives 125, then h
                    // = 2 and m = 5, shown as "02" and "05"; anything under 60 gives 0, shown as
                    // "00" and "00".
                    int time = mineInfoBean.getData().getStudyDuration() / 60;
                    int h = time / 60;
                    int m = time % 60;
                    // Values below 10 get a leading zero; hours of 100 or more print in full, for
                    // example "123".
                    hourObs.set(h < 10 ? ("0" + h) : (h + ""));
                    minuteObs.set(m < 10 ? ("0" + m) : (m + ""));
                }
                break;

            case "loginStatus":
                // Every loginStatus event triggers the refresh, whatever its status flag says.
                uc.refreshEvent.setValue(true);
                break;

            case "courseJurisdiction":
                if (messageEvent.isStatue()) {
                    CommonResult result = (CommonResult) messageEvent.getObject();
                    if (result.getData() != null) {
                        expirationTime.set(result.getData() + "");
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens here rather than in the constructor, so results posted before
        // onCreate do not reach onEvent.
        EventBusUtils.register(this);
    }

    public class UIChangeObservable {
        /**
         * A SingleLiveEvent delivers each value once, so a refresh fired by loginStatus is not
         * replayed to an observer that subscribes later.
         */
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    }
}
