package com.project.jxc.app.mine.manager;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 账户管理: the screen does its work itself; nothing in the layout reads this view model.
 */
public class AccountManagerViewModel extends BaseViewModel {

    /**
     * Only hands the application to BaseViewModel; no request starts here.
     */
    public AccountManagerViewModel(@NonNull Application application) {
        super(application);
    }
}
