/*
 * Screen model for the page shown after sign-up succeeds; it keeps no state and sends no requests.
 */
package com.project.jxc.app.home.apply;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 报名成功，保存二维码
 */
public class SaveQRCodeViewModel extends BaseViewModel {

    public SaveQRCodeViewModel(@NonNull Application application) {
        super(application);
    }
}
