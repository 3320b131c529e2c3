/*
 * Asks for the college course calendar of one month and publishes the reply to the screen. The
 * request goes out through HomeHttpClient, and the reply comes back as an EventBus EventBean whose
 * origin is "getMonthCollegeClass". onEvent casts it and posts it to MonthCollegeBeanEvent.
 * Registration happens in onCreate and ends in onDestroy, so replies that arrive outside that
 * window are not seen.
 */
package com.project.jxc.app.home.college;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.college.bean.MonthCollegeBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学院课程表：按月查询课程
 */
public class CollegeCourseViewModel extends BaseViewModel {

    /**
     * Holds one-shot events the view observes; SingleLiveEvent delivers each value once.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<MonthCollegeBean> MonthCollegeBeanEvent = new SingleLiveEvent<>();
    }

    public CollegeCourseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * @param month 如 2024-3-01
     */
    public void getMonthCollegeClassRequest(String month) {
        // Sends no data back here; the result arrives later through onEvent.
        HomeHttpClient.getInstance().getMonthCollegeClassRequest(month);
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
     * Runs on the main thread, so setValue on the live event is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // The bus delivers every EventBean to every registered subscriber, so the origin string
        // selects the replies meant for this screen.
        switch (eventBean.getOrigin()) {
            case "getMonthCollegeClass":
                // Failed replies and replies with no object are dropped without telling the view.
                if (eventBean.isStatue() && eventBean.getObject() != null) {
                    uc.MonthCollegeBeanEvent.setValue((MonthCollegeBean) eventBean.getObject());
                }
                break;
        }
    }
}
