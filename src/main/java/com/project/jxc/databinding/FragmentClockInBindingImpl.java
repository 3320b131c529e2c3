/*
 * Binds the clock-in fragment layout. Mapping locates the root ConstraintLayout, the
 * SmartRefreshLayout and the RecyclerView, and passes the latter two to the base binding. The
 * layout has no binding expressions, so the dirty flags only record that a pass is pending. The
 * view model setter just keeps the reference.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.BR;
import com.project.jxc.R;

public class FragmentClockInBindingImpl extends FragmentClockInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        // The constructor casts slot 1 to SmartRefreshLayout and slot 2 to RecyclerView, so these
        // numbers and those casts must change together or a ClassCastException follows.
        sViewsWithIds.put(R.id.clock_recycler_view, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentClockInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentClockInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch and always returns
        // false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // 0x2 is only a nonzero marker that executeBindings sets back to zero.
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
        // Any other id returns false, so the caller can tell that the variable was not accepted. A
        // value of the wrong type throws ClassCastException in the cast.
        if (BR.clockInViewModel == variableId) {
            setClockInViewModel((com.project.jxc.app.friend.clock.ClockInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClockInViewModel(@Nullable com.project.jxc.app.friend.clock.ClockInViewModel ClockInViewModel) {
        // Stores the reference only, without marking flags or requesting a rebind.
        this.mClockInViewModel = ClockInViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
