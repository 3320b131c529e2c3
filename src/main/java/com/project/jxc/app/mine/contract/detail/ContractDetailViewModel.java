package com.project.jxc.app.mine.contract.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 合同详情: the screen does its work itself; nothing in the layout reads this view model.
 */
public class ContractDetailViewModel extends BaseViewModel {

    /**
     * Has no state or requests; only the constructor is defined.
     */
    public ContractDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
