/*
 * Abstract binding base for the college course layout. It keeps the layout's id views and the
 * nested title binding as public final fields, and the college course view model as the bindable
 * variable. The subclass supplies the views from its bindings array and implements the setter, and
 * the getter returns what was last stored, or null before any call.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_college_course: the title bar, the month switcher, the calendar and the month's class list.
 */
public abstract class ActivityCollegeCourseBinding extends ViewDataBinding {
    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final LayoutTitleBinding collegeTitle;
    @NonNull
    public final android.widget.TextView currentDate;
    @NonNull
    public final android.widget.TextView lastMonth;
    @NonNull
    public final android.widget.TextView nextMonth;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.project.jxc.app.home.college.CollegeCourseViewModel mCollegeCourseViewModel;

    protected ActivityCollegeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.haibin.calendarview.CalendarView calendarView
        , LayoutTitleBinding collegeTitle
        , android.widget.TextView currentDate
        , android.widget.TextView lastMonth
        , android.widget.TextView nextMonth
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.collegeTitle = collegeTitle;
        this.currentDate = currentDate;
        this.lastMonth = lastMonth;
        this.nextMonth = nextMonth;
        this.recyclerView = recyclerView;
        // Makes this binding the container of the title binding; it runs once every field has been
        // assigned.
        setContainedBinding(this.collegeTitle);
    }

    public abstract void setCollegeCourseViewModel(@Nullable com.project.jxc.app.home.college.CollegeCourseViewModel collegeCourseViewModel);

    @Nullable
    public com.project.jxc.app.home.college.CollegeCourseViewModel getCollegeCourseViewModel() {
        return mCollegeCourseViewModel;
    }
}
