/*
 * Declares the typed view references for the account manager layout: the reset password row, the
 * log-out row and the included title. It also declares a bindable AccountManagerViewModel slot.
 * ActivityAccountManagerBindingImpl passes the views from its mapped array and implements the
 * setter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.mine.manager.AccountManagerViewModel;

/**
 * Base binding for activity_account_manager: reset password and log out rows.
 */
public abstract class ActivityAccountManagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout exitLoginLl;
    @NonNull
    public final LayoutTitleBinding managerTitle;
    @NonNull
    public final android.widget.LinearLayout passwordReset;

    @Bindable
    protected AccountManagerViewModel mAccountManagerViewModel;

    protected ActivityAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout exitLoginLl
        , LayoutTitleBinding managerTitle
        , android.widget.LinearLayout passwordReset
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitLoginLl = exitLoginLl;
        this.managerTitle = managerTitle;
        // Registering the title as contained routes its rebind requests through this binding.
        setContainedBinding(this.managerTitle);
        this.passwordReset = passwordReset;
    }

    /**
     * The subclass implements this and only stores the value; the getter returns it, or null
     * before any call.
     */
    public abstract void setAccountManagerViewModel(@Nullable AccountManagerViewModel accountManagerViewModel);

    @Nullable
    public AccountManagerViewModel getAccountManagerViewModel() {
        return mAccountManagerViewModel;
    }
}
