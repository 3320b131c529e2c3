/*
 * Abstract binding base for the series detail layout. It keeps the banner image, the nested title
 * binding, the pager, the refresh container and the tab strip as public final fields, and the
 * course detail view model as the bindable variable. The subclass passes those views from its
 * mapped bindings array and implements the setter, and the getter returns whatever was last
 * stored, or null before any call.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.project.jxc.app.home.course.CourseDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the series detail screen (activity_course_detail): banner, tabs and the paged introduction / chapter list.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView courseImage;
    @NonNull
    public final LayoutTitleBinding courseTitle;
    @NonNull
    public final ViewPager2 courseViewPager;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    protected CourseDetailViewModel mCourseDetailViewModel;

    /**
     * The views are stored as passed in; _localFieldCount goes to ViewDataBinding and sets how
     * many observables the subclass can register.
     */
    protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView courseImage
        , LayoutTitleBinding courseTitle
        , ViewPager2 courseViewPager
        , SmartRefreshLayout refreshLayout
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.courseViewPager = courseViewPager;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }

    public abstract void setCourseDetailViewModel(@Nullable CourseDetailViewModel courseDetailViewModel);

    @Nullable
    public CourseDetailViewModel getCourseDetailViewModel() {
        return mCourseDetailViewModel;
    }
}
