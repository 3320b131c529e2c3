/*
 * Holds the chosen pay method and hands a created trade to the right payment SDK. Two binding
 * commands switch mSelectPayType between WeChat and Alipay and swap the selected and unselected
 * icons. getUnifiedOrderRequest forwards the choice as a string to PayHttpClient. onEvent is
 * registered with EventBus between onCreate and onDestroy and receives the "unifiedOrder" result
 * on the main thread. A WeChat reply becomes a PayReq sent through the WeChat SDK, while an Alipay
 * reply's order string goes through uc.aliStr for PayActivity to pay.
 */
package com.project.jxc.app.pay;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.pay.bean.AliPayBean;
import com.project.jxc.app.pay.bean.WechatBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingAction;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayViewModel extends BaseViewModel {
    //支付方式 1是 微信支付,  2是 支付宝  默认支付宝
    public ObservableField<Drawable> aliSrc = new ObservableField<Drawable>(App.getInstance().getResources().getDrawable(R.mipmap.icon_pay_select));
    /**
     * The starting icons show Alipay as selected, matching mSelectPayType's default of 2. Both
     * commands keep the icons and the type in step.
     */
    public ObservableField<Drawable> wechatSrc = new ObservableField<Drawable>(App.getInstance().getResources().getDrawable(R.mipmap.icon_pay_unselect));
    /**
     * 1 means WeChat, 2 means Alipay; the value is sent as the payMode string.
     */
    private int mSelectPayType = 2;
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Carries the Alipay order string to PayActivity, whose observer starts a PayTask for each
         * value set.
         */
        public SingleLiveEvent<String> aliStr = new SingleLiveEvent<String>();

    }
    public PayViewModel(Application application) {
        super(application);
    }

    //选择支付宝
    public BindingCommand selectAliPay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mSelectPayType = 2;
            aliSrc.set(App.getInstance().getResources().getDrawable(R.mipmap.icon_pay_select));
            wechatSrc.set(App.getInstance().getResources().getDrawable(R.mipmap.icon_pay_unselect));
        }
    });

    //选择微信
    public BindingCommand selectWechatPay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mSelectPayType = 1;
            aliSrc.set(App.getInstance().getResources().getDrawable(R.mipmap.icon_pay_unselect));
            wechatSrc.set(App.getInstance().getResources().getDrawable(R.mipmap.icon_pay_select));
        }
    });
    //创建交易
    public void getUnifiedOrderRequest(String orderRemark, String courseCatagoryId) {
        // "" + 2 gives "2". PayHttpClient treats "1" as WeChat and any other string as Alipay.
        PayHttpClient.getInstance().getUnifiedOrderRequest("" + mSelectPayType, orderRemark, courseCatagoryId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Events from any other origin fall through the switch and are ignored.
        switch (event.getOrigin()) {
            case "unifiedOrder":
                // Error events for this origin are not handled here, so a failed trade shows
                // nothing from this class.
                if (event.isStatue()) {
                    // The branch is chosen by the bean the reply was parsed into, which follows
                    // the payMode the request was sent with, not the current selection.
                    if(event.getObject() instanceof WechatBean) {
                        if (event.isStatue()) {
                            WechatBean wechatBean = (WechatBean) event.getObject();
                            // The same app id is used to create the API and to register it, and
                            // registration comes before sendReq.
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
                            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq payReq = new PayReq();
                            // A field that is empty in the reply leaves the PayReq default in
                            // place, and it is still sent.
                            if (StringUtils.isNotEmpty(wechatBean.getData().getAppid())) {
                                payReq.appId = wechatBean.getData().getAppid();
                            }
                            if (StringUtils.isNotEmpty(wechatBean.getData().getPrepayid())) {
                                payReq.prepayId = wechatBean.getData().getPrepayid();
                            }
                            if (StringUtils.isNotEmpty(wechatBean.getData().getPartnerid())) {
                                payReq.partnerId = wechatBean.getData().getPartnerid();
                            }
                            if (StringUtils.isNotEmpty(wechatBean.getData().getPackageX())) {
                                payReq.packageValue = wechatBean.getData().getPackageX();
                            }
                            if (StringUtils.isNotEmpty(wechatBean.getData().getTimeStamp())) {
                                payReq.timeStamp = wechatBean.getData().getTimeStamp();
                            }
                            if (StringUtils.isNotEmpty(wechatBean.getData().getNonceStr())) {
                                payReq.nonceStr = wechatBean.getData().getNonceStr();
                            }
                            if (StringUtils.isNotEmpty(wechatBean.getData().getSign())) {
                                payReq.sign = wechatBean.getData().getSign();
                            }
                            // sendReq only hands the request to the WeChat app. The payment
                            // outcome does not come back through this method.
                            iwxapi.sendReq(payReq);
                        }
                    } else {
                        //支付宝
                        if (event.isStatue()) {
                            AliPayBean aliPayBean = (AliPayBean) event.getObject();
                            // A success reply without a body sets nothing, so the activity never
                            // opens Alipay.
                            if(aliPayBean != null && aliPayBean.getData() != null && aliPayBean.getData().getBody()!= null){
                                // setValue must run on the main thread, which ThreadMode.MAIN on
                                // this subscriber ensures.
                                uc.aliStr.setValue(aliPayBean.getData().getBody());
                            }
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy limit events to this view model's
        // lifetime, so a reply that arrives after onDestroy is dropped.
        EventBusUtils.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
