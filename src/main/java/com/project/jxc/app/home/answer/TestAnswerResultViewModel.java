/*
 * Fetches the user's level-test result on creation and turns it into a level label, a title and a
 * description for the page. onCreate registers on EventBus and fires the request. The reply comes
 * back as an EventBean and is filtered by origin, type and success. It then fills the three
 * observable fields and is forwarded whole through uc.testResultBeanEvent.
 */
package com.project.jxc.app.home.answer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.R;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.answer.bean.TestResultBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水平测试结果：查询测试结果（type 1，区别于首页 0 和 vip 的 2、3）
 */
public class TestAnswerResultViewModel extends BaseViewModel {

    /**
     * Sent with the request and checked against the reply's type, so results fetched with other
     * types are ignored here.
     */
    private static final int TYPE = 1;

    public ObservableField<String> level = new ObservableField<>("");
    public ObservableField<String> levelTitle = new ObservableField<>("");
    public ObservableField<String> levelInfo = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<TestResultBean> testResultBeanEvent = new SingleLiveEvent<>();
    }

    public TestAnswerResultViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtils.register(this);
        HomeHttpClient.getInstance().findPromotionResultRequest(TYPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Failed replies are dropped without touching the fields or firing the event.
        if (!"findPromotionResult".equals(eventBean.getOrigin()) || eventBean.getType() != TYPE || !eventBean.isStatue()) {
            return;
        }
        TestResultBean bean = (TestResultBean) eventBean.getObject();
        if (bean.getData() != null && StringUtils.isNotEmpty(bean.getData().getLevelCnt())) {
            // levelCnt counts from 1 while the arrays count from 0, so levelCnt 3 gives Lv.3 and
            // the third title and info. A value outside the array range still sets Lv but leaves
            // title and info as they were; a non-numeric value makes parseInt throw.
            int index = Integer.parseInt(bean.getData().getLevelCnt()) - 1;
            String[] titles = getApplication().getResources().getStringArray(R.array.test_level_title_array);
            String[] infos = getApplication().getResources().getStringArray(R.array.test_level_info_array);
            level.set("Lv." + bean.getData().getLevelCnt());
            if (index >= 0 && index < titles.length) {
                levelTitle.set(titles[index]);
                levelInfo.set(infos[index]);
            }
        } else {
            levelTitle.set(getApplication().getString(R.string.no_test_result));
        }
        uc.testResultBeanEvent.setValue(bean);
    }
}
