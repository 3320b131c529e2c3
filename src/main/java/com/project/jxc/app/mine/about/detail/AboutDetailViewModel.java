package com.project.jxc.app.mine.about.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.bean.NoticeBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于我们详情: asks for the page of one content type (6 联系我们, 7 用户协议, 8 隐私政策, 9 资质证照).
 */
public class AboutDetailViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * The content type asked for; replies are posted as "getNotice" with it as their type, so the
     * home screen's own notices (type 0) are not taken for this page.
     */
    private int mType = -1;

    public AboutDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<NoticeBean> noticeBeanEvent = new SingleLiveEvent<>();
    }

    public void aboutDetailRequest(String type) {
        // mType is set before the request so the reply can be matched. A non-numeric type throws
        // NumberFormatException.
        mType = Integer.parseInt(type);
        HomeHttpClient.getInstance().getNoticeRequest(type, "1", "1", mType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Failed replies are ignored, so the page keeps what it already shows.
        if ("getNotice".equals(event.getOrigin()) && event.getType() == mType && event.isStatue()) {
            uc.noticeBeanEvent.setValue((NoticeBean) event.getObject());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // No request is made here. aboutDetailRequest must be called after registering, or its
        // reply is lost.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
