/*
 * Holds the sign-in form state and drives both login modes and the code-sending step. Button
 * commands check the phone and code fields, show a loading dialog, and hand the request to
 * LoginHttpClient. Replies come back later as EventBus events, which onEvent routes by their
 * origin string. The bus registration in onCreate and unregistration in onDestroy limit delivery
 * to the view model's lifetime. A sent code is signalled to the activity through uc, and a
 * successful login stores user data and closes the login pages.
 */
package com.project.jxc.app.login;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.IndexActivity;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.login.register.RegisterActivity;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.AndroidUtil;

import me.spark.mvvm.base.AppManager;
import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingAction;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoLoginViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>("");
    /**
     * A value of 0 selects code login, and any other value selects password login; the activity
     * sets it from its launch extra.
     */
    public ObservableField<Integer> loginTypeObs = new ObservableField<>(0);
    /**
     * Both modes use this field, so in password mode it holds the password rather than a code.
     */
    public ObservableField<String> verificationCode = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * initLoginViewModel sets this field, so it stays null until the activity's initData has run.
     */
    public Activity mActivity;
    private int mType = 0;

    public GoLoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void initLoginViewModel(Activity activity){

        this.mActivity = activity;
    }

    /**
     * 登录按钮
     */
    public BindingCommand loginOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // Branches on the stored mode: 0 checks the code, and any other value logs in by
            // password.
            if (loginTypeObs.get() == 0){
                checkVerificationCode();
            }else {
                phoneNumLogin();
            }
        }
    });


    /**
     * 发送验证码事件
     */
    public BindingCommand sendVerificationCode = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            sendVerificationCode();
        }
    });

    /**
     * 前往注册
     */
    public BindingCommand goRegisterClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            RegisterActivity.newInstance(mActivity,"RegisterActivity");
        }
    });


    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> sendVerificationEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> changeLoginTypeEvent = new SingleLiveEvent<>();
    }

    //发送验证码
    public void sendVerificationCode(){

        // Emptiness is checked first, so the substring call below never runs on an empty string.
        if (TextUtils.isEmpty(phone.get())) {
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }

        // A valid number starts with "1" and has exactly 11 characters. For example, "12345678901"
        // passes, while "22345678901" or "1234567890" shows the error toast.
        if (!phone.get().substring(0, 1).equals("1") || phone.get().length() != 11) {
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
            return;
        }

        // onEvent dismisses this dialog when the "sendVerification" reply arrives.
        showDialog(BaseApplication.getInstance().getString(R.string.loading));
        LoginHttpClient.getInstance().sendVerificationCode(phone.get());

    }

    //校验验证码
    private void checkVerificationCode(){

        if (TextUtils.isEmpty(phone.get())) {
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        if (TextUtils.isEmpty(verificationCode.get())) {
            Toasty.showError(App.getInstance().getString(R.string.verification_code_not_empty));
            return;
        }

        // The code must be exactly 6 characters long, and its contents are not checked here.
        if (verificationCode.get().length() != 6) {
            Toasty.showError(App.getInstance().getString(R.string.verification_code_error));
            return;
        }

        showDialog(BaseApplication.getInstance().getString(R.string.loading));
        LoginHttpClient.getInstance().checkVerificationCode(phone.get(),verificationCode.get());
    }

    //手机号登录
    private void phoneNumLogin(){

        if (TextUtils.isEmpty(phone.get())) {
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }

        if (!phone.get().substring(0, 1).equals("1") || phone.get().length() != 11) {
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
            return;
        }

        // The password is taken from the verificationCode field. Unlike the other two paths, this
        // one shows no loading dialog.
        if (!AndroidUtil.validatePhonePass(verificationCode.get())){
            Toasty.showError(App.getInstance().getString(R.string.password_error));
            return;
        }

        // The server receives the output of AndroidUtil.md5Password, not the text as typed.
        LoginHttpClient.getInstance().passLoginRequest(phone.get(),AndroidUtil.md5Password(verificationCode.get()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean response) {

        // Origins with no case here, such as "register", fall through the switch with no effect.
        switch (response.getOrigin()){
            case "sendVerification"://发送验证码

                dismissDialog();
                if (response.isStatue()){

                    CommonResult bean = (CommonResult) response.getObject();

                    // Only this flag reaches the activity, where it starts the countdown.
                    uc.sendVerificationEvent.setValue(true);

                }else {

                    Toasty.showError(response.getMessage());
                }
                break;

            // There is no break here, so a successful code check and a password login share the
            // handling below.
            case "checkVerification"://校验验证码、验证码登录

            case "passLogin"://密码登录
                dismissDialog();
                if (response.isStatue()) {

                    VerificationRegisterBean bean = (VerificationRegisterBean) response.getObject();

                    // The user id, the whole response as JSON, and the logged-in flag are all
                    // saved before any navigation.
                    SPUtils.getInstance().setUserId(bean.getData().getUserid());
                    SPUtils.getInstance().setAppInfo(App.gson.toJson(bean));
                    SPUtils.getInstance().setIsLogin(true);

                    Toasty.showSuccess("登录成功");

                    // IndexActivity is started only if AppManager holds no instance of it, which
                    // avoids a second copy.
                    if (AppManager.getAppManager().getActivity(IndexActivity.class) == null){
                        startActivity(IndexActivity.class);
                    }

                    EventBusUtils.loginStatusChangeEvent("loginStatus","login");

                    // Both the entry LoginActivity and the screen hosting this view model are
                    // closed.
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    finish();


                }else {

                    Toasty.showError(response.getMessage());
                }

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
