/*
 * Screen model for the course introduction page; it holds no state and sends no requests.
 */
package com.project.jxc.app.home.course.introduce;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 课程简介页；只显示一张长图，没有请求
 */
public class IntroduceViewModel extends BaseViewModel {

    public IntroduceViewModel(@NonNull Application application) {
        super(application);
    }
}
