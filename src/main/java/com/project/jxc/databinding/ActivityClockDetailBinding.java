/*
 * Abstract binding base for the clock detail layout. It holds the layout's id views and the nested
 * title binding as public final fields, and the clock detail view model as its bindable variable.
 * The constructor stores the views the subclass passes from its mapped bindings array and
 * registers the title as a contained binding. The subclass implements the setter, and the getter
 * returns what was last set, or null before any call.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.friend.clock.ClockDetailViewModel;

/**
 * Base type for activity_clock_detail: the user's header, the clock-in calendar and the list of their clock-ins.
 */
public abstract class ActivityClockDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final LayoutTitleBinding clockTitle;
    @NonNull
    public final android.widget.ImageView headerIv;
    @NonNull
    public final android.widget.TextView monthYearTv;
    @NonNull
    public final android.widget.TextView nickName;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView switchLeftIv;
    @NonNull
    public final android.widget.ImageView switchRight;
    @Bindable
    protected ClockDetailViewModel mClockDetailViewModel;

    /**
     * The argument order must match the subclass's super call, which casts each slot of its
     * bindings array to the declared type.
     */
    protected ActivityClockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.haibin.calendarview.CalendarView calendarView
        , LayoutTitleBinding clockTitle
        , android.widget.ImageView headerIv
        , android.widget.TextView monthYearTv
        , android.widget.TextView nickName
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.ImageView switchLeftIv
        , android.widget.ImageView switchRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.clockTitle = clockTitle;
        // Makes this binding the container of the title binding; it runs after the field is
        // assigned because it is passed the field's value.
        setContainedBinding(this.clockTitle);
        this.headerIv = headerIv;
        this.monthYearTv = monthYearTv;
        this.nickName = nickName;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.switchLeftIv = switchLeftIv;
        this.switchRight = switchRight;
    }

    public abstract void setClockDetailViewModel(@Nullable ClockDetailViewModel ClockDetailViewModel);

    @Nullable
    public ClockDetailViewModel getClockDetailViewModel() {
        return mClockDetailViewModel;
    }
}
