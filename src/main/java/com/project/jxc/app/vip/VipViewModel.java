package com.project.jxc.app.vip;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * <pre>
 *     desc   : VIP 页 (the three tab pages hold their own view models)
 * </pre>
 */
public class VipViewModel extends BaseViewModel {

    /**
     * Holds no state; each of the three tab pages loads and keeps its own data.
     */
    public VipViewModel(@NonNull Application application) {
        super(application);
    }
}
