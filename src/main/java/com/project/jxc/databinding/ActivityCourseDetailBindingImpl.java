/*
 * Implements the course detail binding. It maps the inflated tree into six slots, passes the typed
 * views to the base constructor and keeps one dirty-flag word guarded by the instance lock. The
 * work is delegated to the included title: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on that binding as well, so the title refreshes in step with this
 * layout. Setting the view model raises no dirty bit, so it never schedules a pass.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Binds the series detail screen; only the included title is bound, the view model is stored but unused.
 */
public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The tree is mapped into six slots. Slot 0 is the root, slot 1 the binding of the
        // included title and slots 2 to 5 the views found by id below. setIncludes(0, ...) means
        // the include sits inside the view at slot 0 and its binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"layout_title"}
                , new int[]{1}
                , new int[]{R.layout.layout_title});
        // Views that carry no binding tag are found by id. Each id maps to the slot index its view
        // is stored at, for example tab_layout goes to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_image, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.course_view_pager, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set. The constructor's invalidateAll then narrows this to 0x4, the all-dirty
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of six entries, indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included title, whose
        // changes come back through onFieldChange. The casts follow the base constructor's
        // parameter order rather than slot order: ImageView is slot 2, then the title binding at
        // slot 1, then the ViewPager2 at slot 5. A change to the layout must keep the slots and
        // this argument order in step.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the same lock that setters and onFieldChange use. Nothing
        // reads them here, because the only bound content is in the include.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, inside this pass, instead of leaving them for a
        // separate pass.
        executeBindingsOn(courseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-dirty bit. The title is invalidated as well, so both rebind in the
            // same scheduled pass.
            mDirtyFlags = 0x4L;
        }
        courseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title still counts. For example, with local flags at 0 and
        // the title dirty, this returns true.
        if (courseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variableId returns false and changes nothing. A matching id with an object of
        // another type throws ClassCastException at the cast.
        if (BR.courseDetailViewModel == variableId) {
            setCourseDetailViewModel((com.project.jxc.app.home.course.CourseDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseDetailViewModel(@Nullable com.project.jxc.app.home.course.CourseDetailViewModel CourseDetailViewModel) {
        this.mCourseDetailViewModel = CourseDetailViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        courseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on local field 0 sets bit 0x1. Any other field id,
        // or any other local field, returns false and marks nothing.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
