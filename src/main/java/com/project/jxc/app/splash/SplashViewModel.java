/*
 * View model for the splash screen with no state or logic of its own; it only hands the
 * Application to BaseViewModel.
 */
package com.project.jxc.app.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }
}
