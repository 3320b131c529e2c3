/*
 * Forwards the check-in calendar and list requests to StudyFirendClient and receives their results
 * as EventBus events on the main thread. onEvent routes each event by its origin string, fills the
 * bound month and keep-day texts, and passes usable results to the activity through the two
 * SingleLiveEvent fields. Events reach it only while it is registered, from onCreate until
 * onDestroy.
 */
package com.project.jxc.app.friend.clock;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.app.friend.StudyFirendClient;
import com.project.jxc.app.friend.clock.bean.CalendarBean;
import com.project.jxc.app.friend.clock.bean.ClockListBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockDetailViewModel extends BaseViewModel {

    /**
     * These hold the texts the layout binds to, since the activity exposes this view model as the
     * clockDetailViewModel binding variable.
     */
    public ObservableField<String> monthCheckIn = new ObservableField<>();
    public ObservableField<String> keepDay = new ObservableField<>();

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //获取打卡状态结果
        public SingleLiveEvent<CalendarBean> calendarBeanEvent = new SingleLiveEvent<>();
        //获取打卡 打卡列表结果
        public SingleLiveEvent<ClockListBean> clockListBeanEvent = new SingleLiveEvent<>();
    }

    public ClockDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取某月的打卡日历数据
     */
    public void getCardDayListRequest(String userId, String postTime, String unionId) {
        // Returns at once. The result arrives later in onEvent with origin "getCardDayList".
        StudyFirendClient.getInstance().getCardDayListRequest(userId, postTime, unionId);
    }

    /**
     * 获取打卡列表
     */
    public void getPostListByUserIdRequest(String userId, String pageNum) {
        StudyFirendClient.getInstance().getPostListByUserIdRequest(userId, pageNum);
    }

    /**
     * MAIN delivery is needed because LiveData setValue may only be called on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Results whose isStatue is false fall through to break and are dropped without any event.
        switch (bean.getOrigin()) {
            case "getCardDayList":
                if (bean.isStatue()) {
                    CalendarBean calendarBean = (CalendarBean) bean.getObject();
                    // A month with no day entries posts no marks, but its counts replace the
                    // previous month's.
                    if (calendarBean.getData() == null)
                        return;

                    monthCheckIn.set("本月打卡" + calendarBean.getData().getMonthCheckIn() + "天");
                    keepDay.set("以坚持打卡" + calendarBean.getData().getKeepDay() + "天");
                    // An empty day list stops before the event is posted, so the activity's loop
                    // never runs on an empty month.
                    if (calendarBean.getData().getPostDayInfoVos() == null || calendarBean.getData().getPostDayInfoVos().size() <= 0) return;
                    uc.calendarBeanEvent.setValue(calendarBean);
                }
                break;
            case "getPostListByUserId":
                if (bean.isStatue()) {
                    ClockListBean clockListBean = (ClockListBean) bean.getObject();
                    // A missing body or data ends here, so the activity's observer can rely on
                    // getData() being set.
                    if (clockListBean == null || clockListBean.getData() == null)
                        return;
                    uc.clockListBeanEvent.setValue(clockListBean);
                }
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is paired with unRegister in onDestroy, so no events arrive after this view
        // model is destroyed.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
