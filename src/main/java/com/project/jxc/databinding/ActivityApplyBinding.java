/*
 * Abstract binding base for the apply layout. It keeps the layout's four id views as public final
 * fields and the apply view model as its one bindable variable. A subclass passes the views in
 * through the constructor and implements the setter, and the getter here only reads back what that
 * setter stored.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_apply: the programme image, the apply button and the container of the QR code page.
 */
public abstract class ActivityApplyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView applyImageView;
    @NonNull
    public final android.view.View fakeStatusBar;
    @NonNull
    public final android.widget.FrameLayout fragmentContent;
    @NonNull
    public final android.widget.RelativeLayout goApplyRl;

    @Bindable
    protected com.project.jxc.app.home.apply.ApplyViewModel mApplyViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observables the subclass may
     * register; the view arguments come from the subclass's mapped bindings array.
     */
    protected ActivityApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView applyImageView
        , android.view.View fakeStatusBar
        , android.widget.FrameLayout fragmentContent
        , android.widget.RelativeLayout goApplyRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyImageView = applyImageView;
        this.fakeStatusBar = fakeStatusBar;
        this.fragmentContent = fragmentContent;
        this.goApplyRl = goApplyRl;
    }

    public abstract void setApplyViewModel(@Nullable com.project.jxc.app.home.apply.ApplyViewModel applyViewModel);

    @Nullable
    public com.project.jxc.app.home.apply.ApplyViewModel getApplyViewModel() {
        return mApplyViewModel;
    }
}
