package com.project.jxc.app.login;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 登录入口: the screen does its work itself; nothing in the layout reads this view model.
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * Only hands the application to BaseViewModel; no request starts here.
     */
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }
}
