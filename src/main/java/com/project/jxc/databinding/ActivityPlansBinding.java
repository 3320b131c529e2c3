/*
 * Declares the plans screen's binding with one view reference, the included title binding, and a
 * PlansViewModel slot. setPlansViewModel writes the slot and getPlansViewModel reads it back.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.vip.custom.plans.PlansViewModel;

/**
 * Base binding for activity_plans: the included title; the form's views are bound in the Impl.
 */
public abstract class ActivityPlansBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding plansTitle;

    /**
     * Null until a view model is set.
     */
    @Bindable
    protected PlansViewModel mPlansViewModel;

    protected ActivityPlansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding plansTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plansTitle = plansTitle;
        // Registers the title as contained, so its rebind requests are routed to this binding.
        setContainedBinding(this.plansTitle);
    }

    public abstract void setPlansViewModel(@Nullable PlansViewModel plansViewModel);

    @Nullable
    public PlansViewModel getPlansViewModel() {
        return mPlansViewModel;
    }
}
