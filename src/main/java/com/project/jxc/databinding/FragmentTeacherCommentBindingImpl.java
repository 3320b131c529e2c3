/*
 * Builds the teacher-comment binding from an inflated view: mapBindings yields three slots, with
 * the root FrameLayout kept privately and the two id-mapped views handed to the base class. No
 * expression is bound, so the dirty flag only tracks whether a pass is pending. invalidateAll sets
 * it and schedules a pass, executeBindings resets it, and setting the view model leaves it alone.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Binds the teacher-comment page layout; holds the view model but binds no expression to it.
 */
public class FragmentTeacherCommentBindingImpl extends FragmentTeacherCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.comment_recycler_view, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its initializer runs before the constructor body, where invalidateAll replaces -1 with 0x2;
     * after that only 0 and 0x2 are ever written.
     */
    private long mDirtyFlags = -1L;

    public FragmentTeacherCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTeacherCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed; slot 2 is the list and slot 1
        // the refresh layout, matching sViewsWithIds.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // requestRebind only schedules executeBindings, so hasPendingBindings reports true until
        // that pass runs.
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
        // binding variable id of teacherCommentViewModel
        if (BR.teacherCommentViewModel == variableId) {
            setTeacherCommentViewModel((com.project.jxc.app.friend.comment.TeacherCommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeacherCommentViewModel(@Nullable com.project.jxc.app.friend.comment.TeacherCommentViewModel TeacherCommentViewModel) {
        // No view depends on the model, so it is only stored.
        this.mTeacherCommentViewModel = TeacherCommentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered, so no change can require a rebind.
        return false;
    }
}
