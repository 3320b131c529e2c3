/*
 * View model for the method-course detail screen; it adds nothing beyond the base class.
 */
package com.project.jxc.app.home.method;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 方法课详情
 */
public class MethodDetailViewModel extends BaseViewModel {

    public MethodDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
