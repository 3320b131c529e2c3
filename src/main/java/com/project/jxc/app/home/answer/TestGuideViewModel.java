/*
 * Screen model for the placement test guide; it keeps no state and sends no requests.
 */
package com.project.jxc.app.home.answer;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 水平测试引导
 */
public class TestGuideViewModel extends BaseViewModel {

    public TestGuideViewModel(@NonNull Application application) {
        super(application);
    }
}
