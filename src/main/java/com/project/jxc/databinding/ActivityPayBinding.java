/*
 * Declares the payment screen's binding: the included title binding, the submit text view, and a
 * PayViewModel slot. setPayViewModel is left to a subclass, which also binds the pay rows. The
 * constructor stores the two views and links the title binding to this one.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.pay.PayViewModel;

/**
 * Base binding for activity_pay: the title and the submit button; the pay choices are bound by the Impl.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding payTitle;
    @NonNull
    public final android.widget.TextView submitOrderBtn;

    /**
     * Null until setPayViewModel stores one.
     */
    @Bindable
    protected PayViewModel mPayViewModel;

    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding payTitle
        , android.widget.TextView submitOrderBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payTitle = payTitle;
        // Title rebind requests now go through this binding.
        setContainedBinding(this.payTitle);
        this.submitOrderBtn = submitOrderBtn;
    }

    public abstract void setPayViewModel(@Nullable PayViewModel payViewModel);

    @Nullable
    public PayViewModel getPayViewModel() {
        return mPayViewModel;
    }
}
