/*
 * Serves both phone registration and password reset. The layout is bound to the view model under
 * BR.registerViewModel. newInstance passes a "from" extra that initView reads to choose the title
 * and button text. initViewObservable waits for the view model's send-verification event and then
 * starts a one-minute countdown on the send button.
 */
package com.project.jxc.app.login.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.ui.countdown.CountDownTimerUtils;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityRegisterBinding;

import me.spark.mvvm.base.BaseActivity;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {
    /**
     * The caller picks the mode through "from": the value "AccountManagerActivity" opens the
     * reset-password screen, and any other value opens the registration screen.
     */
    public static void newInstance(Context context,String from){
        Intent intent = new Intent(context,RegisterActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return BR.registerViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        TitleBean titleBean = new TitleBean();
        // Every mode sets a light, visible white status bar and pushes the fake bar down by the
        // status bar height, as the login screens do.
        StatueBarUtils.setStatusBarLightMode(RegisterActivity.this,true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.registerTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(RegisterActivity.this,true);
        StatueBarUtils.setStatusBarColor(RegisterActivity.this, ContextCompat.getColor(RegisterActivity.this,R.color.white));
        // Without a "from" extra neither branch runs, so no title name is set on the bean and the
        // button keeps the text from the layout.
        if(getIntent().hasExtra("from")){
            if("AccountManagerActivity".equals(getIntent().getStringExtra("from"))){
                titleBean.setTitleName(getString(R.string.reset_pass));
                binding.registerOrResetPass.setText(R.string.reset_pass);
            }else{
                titleBean.setTitleName(getString(R.string.phone_num_register));
                binding.registerOrResetPass.setText(R.string.register);
            }
        }
        binding.registerTitle.setTitleBean(titleBean);
        setTitleListener(binding.registerTitle.titleRootLeft);

        binding.passwordShowHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's selected state records whether the password is shown. When it is
                // selected the text is plain (HideReturnsTransformationMethod), and when it is not
                // the text is masked (PasswordTransformationMethod). Each click flips the state
                // and the transformation together.
                if(binding.showHideIv.isSelected()){
                    binding.showHideIv.setSelected(false);
                    binding.inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    binding.showHideIv.setSelected(true);
                    binding.inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }
    @SuppressWarnings("ConstantConditions")
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The view model only sets this event after a successful send. Each event builds a new
        // timer running 60000 ms with a tick every 1000 ms, which is sixty one-second steps shown
        // on the send button.
        viewModel.uc.sendVerificationEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(binding.sendVerificationCode, 60000L, 1000L);
                countDownTimerUtils.start();
                binding.sendVerificationCode.setFocusable(true);
                binding.sendVerificationCode.setFocusableInTouchMode(true);
            }
        });
    }
}
