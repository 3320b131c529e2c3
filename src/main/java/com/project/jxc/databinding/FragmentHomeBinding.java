/*
 * Declares the home page binding: typed fields for the home list, the refresh layout and the
 * included title binding, plus the HomeViewModel slot. The constructor stores all three and then
 * links the title binding so its rebinds go through this one. FragmentHomeBindingImpl supplies the
 * views from its mapped bindings array and implements the setter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_home: the home title bar (home_title), the pull-to-refresh layout and the home list.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeRecycler;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * This is an included binding, not a view; its own views are reached through titleLayout.
     */
    @NonNull
    public final HomeTitleBinding titleLayout;

    @Bindable
    protected com.project.jxc.app.home.HomeViewModel mHomeViewModel;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView homeRecycler
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , HomeTitleBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRecycler = homeRecycler;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
    }

    public abstract void setHomeViewModel(@Nullable com.project.jxc.app.home.HomeViewModel homeViewModel);

    @Nullable
    public com.project.jxc.app.home.HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }
}
