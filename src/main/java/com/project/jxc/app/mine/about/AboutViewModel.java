package com.project.jxc.app.mine.about;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 关于我们: the screen does its work itself; nothing in the layout reads this view model.
 */
public class AboutViewModel extends BaseViewModel {

    /**
     * Only hands the application to BaseViewModel; no request starts here.
     */
    public AboutViewModel(@NonNull Application application) {
        super(application);
    }
}
