/*
 * Declares the custom info layout's included title, its modify text view and a @Bindable
 * view-model slot, leaving the setter to a subclass that supplies the views through the
 * constructor.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.vip.custominfo.CustomInfoViewModel;

/**
 * Base binding for activity_custom_info: the included title and the modify button.
 */
public abstract class ActivityCustomInfoBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding customInfoTitle;
    @NonNull
    public final TextView modificationTv;

    @Bindable
    protected CustomInfoViewModel mCustomInfoViewModel;

    /**
     * The two arguments arrive in field-name order. Both are stored before the include is
     * attached.
     */
    protected ActivityCustomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding customInfoTitle, TextView modificationTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customInfoTitle = customInfoTitle;
        this.modificationTv = modificationTv;
        // Makes this binding the parent of the included title, so rebind requests raised by the
        // title are routed through this binding's own scheduling.
        setContainedBinding(this.customInfoTitle);
    }

    public abstract void setCustomInfoViewModel(@Nullable CustomInfoViewModel customInfoViewModel);

    @Nullable
    public CustomInfoViewModel getCustomInfoViewModel() {
        return mCustomInfoViewModel;
    }
}
