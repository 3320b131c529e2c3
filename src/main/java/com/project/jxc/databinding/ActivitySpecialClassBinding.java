/*
 * Declares the typed view fields and the view-model slot for the activity_special_class layout,
 * plus the static entry points that create it. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads with one. Those overloads inflate
 * R.layout.activity_special_class through ViewDataBinding.inflateInternal, while bind wraps a view
 * already inflated from that layout. A subclass fills the fields through the constructor and
 * implements the setter.
 */
package com.project.jxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.R;
import com.project.jxc.app.home.specialclass.SpecialClassViewModel;

public abstract class ActivitySpecialClassBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final LayoutTitleBinding specialClassTitle;
    /**
     * Written by the subclass setter and returned by the getter; null until a view model is set.
     */
    @Bindable
    protected SpecialClassViewModel mSpecialClassViewModel;

    protected ActivitySpecialClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContent, androidx.recyclerview.widget.RecyclerView recyclerView
        , LayoutTitleBinding specialClassTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.recyclerView = recyclerView;
        this.specialClassTitle = specialClassTitle;
        // Linking the included title binding right after assignment routes its rebind requests
        // through this binding.
        setContainedBinding(this.specialClassTitle);
    }
    public abstract void setSpecialClassViewModel(@Nullable SpecialClassViewModel SpecialClassViewModel);

    @Nullable
    public SpecialClassViewModel getSpecialClassViewModel() {
        return mSpecialClassViewModel;
    }

    @NonNull
    public static ActivitySpecialClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpecialClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params, and attachToRoot decides whether the inflated view is
        // added to it.
        return ViewDataBinding.<ActivitySpecialClassBinding>inflateInternal(inflater, R.layout.activity_special_class, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySpecialClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpecialClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySpecialClassBinding>inflateInternal(inflater, R.layout.activity_special_class, null, false, component);
    }
    public static ActivitySpecialClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySpecialClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from activity_special_class; the layout id lets
        // the matching binding class be chosen.
        return (ActivitySpecialClassBinding)bind(component, view, R.layout.activity_special_class);
    }
}
