/*
 * Shows the phone sign-in form in one of two modes chosen by the caller: mode 0 asks for a
 * verification code, and mode 1 masks the second field as a password. The mode travels from
 * getInstance through the "loginType" extra into the view model's loginTypeObs, which decides what
 * the login button does. Two text watchers keep the login button clickable only while both fields
 * hold text. A view-model event starts a 60-second countdown once a code has been sent, and
 * onDestroy cancels that countdown.
 */
package com.project.jxc.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.ui.countdown.CountDownTimerUtils;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityGoLoginBinding;

import me.spark.mvvm.base.BaseActivity;

public class GoLoginActivity extends BaseActivity<ActivityGoLoginBinding, GoLoginViewModel> {
    //验证码倒计时，页面销毁时取消
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Callers pass 0 for code login or 1 for password login, and initView reads the value back
     * under the same "loginType" key.
     */
    public static void getInstance(Context context, int type) {
        Intent intent = new Intent(context, GoLoginActivity.class);
        intent.putExtra("loginType",type);
        context.startActivity(intent);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_go_login;
    }

    @Override
    public int initVariableId() {
        return BR.goLoginViewModel;
    }

    @Override
    public void initView() {
        super.initView();

        StatueBarUtils.setStatusBarLightMode(this,true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.goLoginTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        setTitleListener(binding.goLoginTitle.titleRootLeft);

        TitleBean titleBean = new TitleBean();
        titleBean.setShowLeftImg(true);
        binding.goLoginTitle.setTitleBean(titleBean);

        // A missing extra falls back to 0, so a launch without it opens code-login mode.
        int  type = getIntent().getIntExtra("loginType",0);
        viewModel.loginTypeObs.set(type);

        // Only mode 1 masks the input; in mode 0 the same field shows the code as plain text.
        if (1 == type){

            binding.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        binding.userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing this field always disables the button, and typing enables it only when
                // the password field is also non-empty. If this field has text but the password is
                // empty, neither branch runs and the button keeps its current state.
                if (s.length() == 0){
                    binding.loginBtn.setBackgroundResource(R.drawable.bg_login_unclick);
                    binding.loginBtn.setClickable(false);
                }else if (s.length() >0 && binding.userPassword.getText().length() >0){
                    binding.loginBtn.setBackgroundResource(R.drawable.bg_login_click);
                    binding.loginBtn.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.userPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This mirrors the user-name watcher. For example, name "1" with password "a"
                // makes the button clickable, and emptying either field turns it off again.
                if (s.length() == 0){
                    binding.loginBtn.setBackgroundResource(R.drawable.bg_login_unclick);
                    binding.loginBtn.setClickable(false);
                }else if (s.length() >0 && binding.userName.getText().length() >0){
                    binding.loginBtn.setBackgroundResource(R.drawable.bg_login_click);
                    binding.loginBtn.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        showKeyboard(true);
    }

    @Override
    public void initData() {
        super.initData();

        // The view model keeps this activity as the context for navigation, such as opening the
        // register page.
        viewModel.initLoginViewModel(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.sendVerificationEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {


                // Each successful send builds a new timer of 60000 ms that ticks every 1000 ms,
                // which gives 60 ticks on the verificationCode view. Only the latest timer is kept
                // in the field.
                mCountDownTimerUtils = new CountDownTimerUtils(binding.verificationCode, 60000, 1000);
                mCountDownTimerUtils.start();
                binding.verificationCode.setFocusable(true);
                binding.verificationCode.setFocusableInTouchMode(true);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent. Cancelling it stops ticks that would keep
        // updating views of a destroyed page.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
