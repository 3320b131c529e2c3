/*
 * Backs the main screen. Four click commands post tab indexes 0 to 3 to clickPosition for the
 * activity to observe, and a handler refreshes the API token every 100 minutes while the view
 * model lives. It also listens on EventBus between onCreate and onDestroy. A login-failure event
 * clears the current user and requests a new API token once per expired token, and the next
 * getApiToken event records the token that came back.
 */
package com.project.jxc.app;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.project.jxc.App;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.login.bean.ApiTokenBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingAction;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexModelView extends BaseViewModel {

  /**
   * Each message refreshes the API token and then queues the next one, every 100 * 60 * 1000 =
   * 6,000,000 ms (100 minutes), until the view model is cleared.
   */
  private Handler mHandler = new Handler(){
    @Override
    public void dispatchMessage(Message msg) {
      super.dispatchMessage(msg);
      HomeHttpClient.getInstance().getApiToken();//切换首页apitoken
      // Re-queuing here keeps the chain going; only onCleared breaks it.
      mHandler.sendEmptyMessageDelayed(0,100 * 60 * 1000);
    }
  };
    public UIChangeObservable indexUC = new UIChangeObservable();
    //已处理过登录失效的apitoken，以及为它新取的apitoken
    private String mExpiredToken;
    private String mRenewedToken;
    /**
     * True from loginFailure until the next getApiToken event; only a successful reply in that
     * window is saved as mRenewedToken.
     */
    private boolean mRenewing;


    public IndexModelView(@NonNull Application application) {
        super(application);
        // The first refresh comes 100 minutes after creation, not at once.
        mHandler.sendEmptyMessageDelayed(0,100 * 60 * 1000);
    }

    /**
     * SingleLiveEvent delivers each tab index once, so a value is not replayed to a new observer
     * after recreation.
     */
    public class UIChangeObservable {
        //底部tab点击位置
        public SingleLiveEvent<Integer> clickPosition = new SingleLiveEvent<>();
    }

    //首页
    public BindingCommand homeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            indexUC.clickPosition.setValue(0);

        }
    });
    //vip
    public BindingCommand vipOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            indexUC.clickPosition.setValue(1);

        }
    });
    //学友
    public BindingCommand studyFirendOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            indexUC.clickPosition.setValue(2);

        }
    });
    //我的
    public BindingCommand mineOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            indexUC.clickPosition.setValue(3);

        }
    });



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        String eventTag = bean.getOrigin();
        switch (eventTag) {
          case "loginFailure":
            //登录失效
            loginFailure();
            break;
          case "getApiToken":
            // 用旧token发出的请求，其1007回复可能晚于新token到达
            if (mRenewing && bean.isStatue()) {
              mRenewedToken = ((ApiTokenBean) bean.getObject()).getData().getApiToken();
            }
            // Cleared on every getApiToken event, success or not, so later token replies are not
            // taken as the renewal.
            mRenewing = false;
            break;
        }
    }

    //登录失效重新获取apitoken登录
    private void loginFailure() {
      // 同一个失效token的其余1007回复不再重复获取
      String token = SPUtils.getInstance().getToken();
      // Example: token A fails, so A is recorded and one renewal starts. Further failures while
      // the stored token is still A return here. So does a failure reported while the stored token
      // is the one that renewal returned.
      if (token.equals(mExpiredToken) || token.equals(mRenewedToken)) return;
      mExpiredToken = token;
      mRenewing = true;
      // The user is deleted before the new API token is requested.
      App.getInstance().deleteCurrentUser();
       HomeHttpClient.getInstance().getApiToken();//切换首页apitoken
    }




    @Override
    public void onCreate() {
        super.onCreate();
        //注册EventBus
        EventBusUtils.register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册EventBus
        EventBusUtils.unRegister(this);
    }

    @Override
    protected void onCleared() {
        // Removing all messages here stops the 100-minute chain; without it the handler would keep
        // refreshing after the screen is gone.
        super.onCleared();
        //页面关闭后停止定时获取apitoken
        mHandler.removeCallbacksAndMessages(null);
    }
}
