/*
 * Supplies the Application-bound base view model for the image preview screen, with no state,
 * event handling or bus registration of its own.
 */
package com.project.jxc.app.home.course.schedule.study;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 图片预览页；图片列表由 Intent 传入，没有请求
 */
public class ImgPreviewViewModel extends BaseViewModel {

    public ImgPreviewViewModel(@NonNull Application application) {
        super(application);
    }
}
