/*
 * Declares the chapter list binding: a single RecyclerView field set once in the constructor, and
 * the CourseListViewModel slot written by the abstract setter and read by the getter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.app.home.course.CourseListViewModel;

/**
 * Base binding of the chapter list page of the series detail (fragment_course_list).
 */
public abstract class FragmentCourseListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView courseListRecycler;

    @Bindable
    protected CourseListViewModel mCourseListViewModel;

    protected FragmentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView courseListRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseListRecycler = courseListRecycler;
    }

    /**
     * FragmentCourseListBindingImpl implements this by only storing the model, without marking
     * anything dirty.
     */
    public abstract void setCourseListViewModel(@Nullable CourseListViewModel courseListViewModel);

    @Nullable
    public CourseListViewModel getCourseListViewModel() {
        return mCourseListViewModel;
    }
}
