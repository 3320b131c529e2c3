/*
 * Implements the method course binding. It maps five slots in a tree where the include sits inside
 * an inner LinearLayout rather than in the root RelativeLayout. Invalidation, the pending check,
 * the lifecycle owner and the binding pass are each forwarded to the included title. A
 * whole-object change of the title marks flag 0x1, and the view model setter raises no bit, so the
 * title is the only bound part.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

/**
 * Binds activity_method_course: the title bar, the course list and the container of the detail page.
 */
public class ActivityMethodCourseBindingImpl extends ActivityMethodCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. setIncludes(1, ...) places the include inside the view at slot 1, the inner
        // LinearLayout, and stores its binding at slot 2. The message screen differs in that its
        // include sits in the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.project.jxc.R.layout.layout_title});
        // The list is at slot 3 and the fragment container at slot 4, both found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.recycler_view, 3);
        sViewsWithIds.put(com.project.jxc.R.id.fragment_content, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMethodCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five entries, indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMethodCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title at local index 0. The casts follow the base parameter
        // order: container at slot 4, title at slot 2, list at slot 3.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Both the RelativeLayout root and the LinearLayout around the include were found by
        // binding tags, so both tags are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding. invalidateAll then sets the all-dirty bit and schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, the all-dirty bit. The title is invalidated
                // too, so both rebind in one pass.
                mDirtyFlags = 0x4L;
        }
        methodTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title makes this return true, even when the local flags are
        // 0.
        if (methodTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A matching id with an object of the wrong type throws
        // ClassCastException at the cast.
        if (BR.methodCourseViewModel == variableId) {
            setMethodCourseViewModel((com.project.jxc.app.home.method.MethodCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMethodCourseViewModel(@Nullable com.project.jxc.app.home.method.MethodCourseViewModel MethodCourseViewModel) {
        // Only stored: no expression of this layout reads it.
        this.mMethodCourseViewModel = MethodCourseViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title observes with the same lifecycle.
        methodTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMethodTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMethodTitle(com.project.jxc.databinding.LayoutTitleBinding MethodTitle, int fieldId) {
        // Only BR._all, a whole-object change, sets flag 0x1. A single-property change of the
        // title returns false.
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
        // The flags are cleared without being read, since the only bound content lives in the
        // include.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings now, inside this pass.
        executeBindingsOn(methodTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): methodTitle
        flag 1 (0x2L): methodCourseViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
