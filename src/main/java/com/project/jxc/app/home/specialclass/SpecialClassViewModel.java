/*
 * Loads the category list for the special class screen. A request goes out through the HTTP
 * client, and the answer comes back as an EventBus event, which this view model receives only
 * while registered between onCreate and onDestroy. Successful results are tagged and gathered into
 * one list. That list is pushed to the activity through a single live event.
 */
package com.project.jxc.app.home.specialclass;

import android.app.Application;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.UserChapterBean;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialClassViewModel extends BaseViewModel {

    private List<BaseHomeMultiple> mListData = new ArrayList<>();


    public UIChangeObservable uc = new UIChangeObservable();

    public SpecialClassViewModel(Application application) {
        super(application);
    }

    public void getSpecialClassRequest(String isSpecial) {
        // Clearing first keeps a repeated request from appending its rows to the previous ones.
        mListData.clear();
        HomeHttpClient.getInstance().getSpecialClassRequest(isSpecial, SPUtils.getInstance().getUserId());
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
     * 请求结果
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getOrigin()) {
            case "getSpecialClass":// 专题推荐
                // A failed request emits nothing, so the screen keeps what it already shows.
                if (eventBean.isStatue()) {
                    UserChapterBean bean = (UserChapterBean) eventBean.getObject();
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Each row is tagged with item type 3, the type these rows carry in
                            // the multi-type list, before it joins the shared list.
                            bean.getData().get(i).setItemType(3);
                            mListData.add(bean.getData().get(i));
                        }
                    }
                    // This is emitted even when the response holds no rows, so an empty or null
                    // result shows an empty list. The same list object is sent every time.
                    uc.specialClassEvent.setValue(mListData);
                }

                break;
        }
    }

    public class UIChangeObservable {

        //专题推荐
        public SingleLiveEvent<List<BaseHomeMultiple>> specialClassEvent = new SingleLiveEvent<>();

    }
}
