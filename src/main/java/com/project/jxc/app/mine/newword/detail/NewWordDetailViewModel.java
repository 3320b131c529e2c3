package com.project.jxc.app.mine.newword.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 单词详情: the screen does its work itself; nothing in the layout reads this view model.
 */
public class NewWordDetailViewModel extends BaseViewModel {

    public NewWordDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
