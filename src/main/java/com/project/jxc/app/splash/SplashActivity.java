/*
 * Splash screen that shows its layout, then after a fixed delay opens either the welcome screens
 * or the index screen according to the first-launch flag read from SPUtils, and finishes itself.
 */
package com.project.jxc.app.splash;

import android.os.Bundle;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.IndexActivity;
import com.project.jxc.app.welcome.WelcomeActivity;
import com.project.jxc.databinding.ActivitySplashBinding;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.SPUtils;

/**
 * 启动页: shows the splash image for SPLASH_TIME ms, then the welcome pages on the first launch
 * and the index afterwards.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {

    private static final long SPLASH_TIME = 1500;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.splashViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Posting on the splash image runs the switch on the main thread once SPLASH_TIME has
        // passed; calling finish() right after startActivity keeps Back from returning to the
        // splash.
        binding.splashImage.postDelayed(() -> {
            startActivity(SPUtils.getInstance().isFirstLaunch() ? WelcomeActivity.class : IndexActivity.class);
            finish();
        }, SPLASH_TIME);
    }
}
