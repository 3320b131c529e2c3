/*
 * Gives the clock-in list page its RecyclerView and a SmartRefreshLayout, with no included
 * bindings. It also keeps the ClockInViewModel, which subclasses store through the abstract setter
 * and the getter reads back.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.friend.clock.ClockInViewModel;

/**
 * Base type for fragment_clock_in: the refreshable list of all clock-ins.
 */
public abstract class FragmentClockInBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView clockRecyclerView;
    /**
     * SmartRefreshLayout comes from the com.scwang refresh library and handles the pull-to-refresh
     * gesture.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    protected ClockInViewModel mClockInViewModel;

    protected FragmentClockInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView clockRecyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clockRecyclerView = clockRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The parameter is named like its type; inside an implementation, ClockInViewModel in an
     * expression then means the parameter.
     */
    public abstract void setClockInViewModel(@Nullable ClockInViewModel ClockInViewModel);

    @Nullable
    public ClockInViewModel getClockInViewModel() {
        return mClockInViewModel;
    }
}
