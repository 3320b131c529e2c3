/*
 * Concrete binding for the chapter list page. mapBindings walks the inflated tree into a two-slot
 * array, with the root FrameLayout at 0 and the list at 1. The private constructor hands the list
 * to the base class, tags the root and marks everything dirty. With no expressions,
 * executeBindings only resets the flags, and setVariable routes just the course list view model
 * id.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Binds the chapter list page; the layout has no expressions, the view model is stored but unused.
 */
public class FragmentCourseListBindingImpl extends FragmentCourseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No include tags in this layout, so mapBindings gets no included-layout table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.course_list_recycler to slot 1 of the bindings array read in the private
        // constructor.
        sViewsWithIds.put(R.id.course_list_recycler, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero dirty flag, so hasPendingBindings stays true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false; a value of the wrong type
        // for this id throws ClassCastException at the cast.
        if (BR.courseListViewModel == variableId) {
            setCourseListViewModel((com.project.jxc.app.home.course.CourseListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseListViewModel(@Nullable com.project.jxc.app.home.course.CourseListViewModel CourseListViewModel) {
        this.mCourseListViewModel = CourseListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
