/*
 * Concrete binding for the college course layout. The constructor maps seven slots, hands the
 * title binding and the id views to the base and invalidates everything. The layout has no
 * expressions of its own, so a binding pass clears this binding's flags and then runs the nested
 * title binding. Invalidation, the pending check and the lifecycle owner are forwarded to the
 * title in the same way.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

/**
 * Binds activity_college_course: the title bar, the month switcher, the calendar and the month's class list.
 */
public class ActivityCollegeCourseBindingImpl extends ActivityCollegeCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root slot 0 holds the layout_title include in slot 1, and the five id views
        // take slots 2 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.project.jxc.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.last_month, 2);
        sViewsWithIds.put(com.project.jxc.R.id.current_date, 3);
        sViewsWithIds.put(com.project.jxc.R.id.next_month, 4);
        sViewsWithIds.put(com.project.jxc.R.id.calendarView, 5);
        sViewsWithIds.put(com.project.jxc.R.id.recycler_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCollegeCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the same slot count as the IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCollegeCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the title binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.haibin.calendarview.CalendarView) bindings[5]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the invalidate-all bit; the title keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x4L;
        }
        collegeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A title with work pending makes this binding pending too.
        if (collegeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not in this layout.
        if (BR.collegeCourseViewModel == variableId) {
            setCollegeCourseViewModel((com.project.jxc.app.home.college.CollegeCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollegeCourseViewModel(@Nullable com.project.jxc.app.home.college.CollegeCourseViewModel CollegeCourseViewModel) {
        // Only stored: no expression of this layout reads it.
        this.mCollegeCourseViewModel = CollegeCourseViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title shares this binding's lifecycle owner.
        collegeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollegeTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollegeTitle(com.project.jxc.databinding.LayoutTitleBinding CollegeTitle, int fieldId) {
        // Only a whole-object change (BR._all) on the title sets flag 0 (0x1) and returns true;
        // any other field id is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since no expression here depends on them; the
        // title's pass follows.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(collegeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collegeTitle
        flag 1 (0x2L): collegeCourseViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
