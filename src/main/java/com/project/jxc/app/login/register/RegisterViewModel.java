/*
 * Holds the phone, verification-code and password fields behind the register screen. The two
 * commands validate those fields and then hand the request to LoginHttpClient. Results come back
 * as EventBean posts on EventBus, and onEvent sorts them by origin string. The view model is
 * subscribed only between onCreate and onDestroy.
 */
package com.project.jxc.app.login.register;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.login.LoginHttpClient;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.AndroidUtil;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingAction;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterViewModel extends BaseViewModel {
    public ObservableField<String> phoneNum = new ObservableField<>("");
    public ObservableField<String> verificationCode = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Carries one-shot signals to the activity; SingleLiveEvent lets the countdown observer react
     * once per send rather than on every re-observation.
     */
    public class UIChangeObservable{
        public SingleLiveEvent<Boolean> sendVerificationEvent = new SingleLiveEvent<>();
    }

    public BindingCommand sendVerificationCode = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            sendVerificationCode();
        }
    });

    public BindingCommand registerClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            registerRequest();
        }
    });


    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendVerificationCode(){
        // The empty check must come first, because the following substring(0,1) needs at least one
        // character.
        if(TextUtils.isEmpty(phoneNum.get())){
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        //判断手机号是否正确
        if(!phoneNum.get().substring(0,1).equals("1") || phoneNum.get().length() != 11){
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
            return;
        }

        // The loading dialog is dismissed in onEvent for the "sendVerification" origin, whether
        // the send succeeded or failed.
        showDialog(BaseApplication.getInstance().getString(R.string.loading));
        LoginHttpClient.getInstance().sendVerificationCode(phoneNum.get());
    }

    /**
     * Checks the fields in order: phone, then code presence, then code length of 6, then the
     * password rule. The first failure shows its toast and stops the request. The password is sent
     * as AndroidUtil.md5Password output, not as typed.
     */
    private void registerRequest(){
        if(TextUtils.isEmpty(phoneNum.get())){
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        //判断手机号是否正确
        if(!phoneNum.get().substring(0,1).equals("1") || phoneNum.get().length() != 11){
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
            return;
        }

        if(TextUtils.isEmpty(verificationCode.get())){
            Toasty.showError(App.getInstance().getString(R.string.verification_code_not_empty));
            return;
        }
        if(verificationCode.get().length() != 6){
            Toasty.showError(App.getInstance().getString(R.string.verification_code_error));
            return;
        }
        if(!AndroidUtil.validatePhonePass(password.get())) {
            Toasty.showError(App.getInstance().getString(R.string.password_error));
            return;
        }
        LoginHttpClient.getInstance().registerRequest(phoneNum.get(), verificationCode.get(), AndroidUtil.md5Password(password.get()));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Only the "sendVerification" and "register" origins are handled; events from any other
        // origin fall through without effect.
        switch (eventBean.getOrigin()){
            case "sendVerification":
                dismissDialog();
                // A failed send leaves the event unset, so no countdown starts and the user can
                // tap send again at once.
                if(eventBean.isStatue()){
                    CommonResult commonResult = (CommonResult) eventBean.getObject();
                    uc.sendVerificationEvent.setValue(true);
                }
                break;
            case "register":
                if(eventBean.isStatue()){
                    // A successful registration closes the screen; a failure keeps it open with
                    // the entered values.
                    finish();
                }
                break;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy keeps network results from reaching this
        // view model after its screen is gone.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
