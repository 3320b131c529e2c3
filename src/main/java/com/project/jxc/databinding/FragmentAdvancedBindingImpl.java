/*
 * Binds the advanced fragment layout. Mapping finds the root ConstraintLayout and the
 * RecyclerView, and the RecyclerView is handed to the base binding. No binding expression reads
 * the view model, so the dirty flags only record whether a pass is pending. A binding pass just
 * clears those flags, and setting the view model only stores it.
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

public class FragmentAdvancedBindingImpl extends FragmentAdvancedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array holds the RecyclerView found by this id, and slot 0 is
        // always the root; the private constructor relies on these indices.
        sViewsWithIds.put(R.id.advanced_recycler_view, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentAdvancedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root and the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentAdvancedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that identified the root while the layout was being mapped.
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
            // The value only needs to be nonzero, so that hasPendingBindings reports true until
            // executeBindings resets the flags to zero.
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
        if (BR.advancedViewModel == variableId) {
            setAdvancedViewModel((com.project.jxc.app.vip.advanced.AdvancedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdvancedViewModel(@Nullable com.project.jxc.app.vip.advanced.AdvancedViewModel AdvancedViewModel) {
        // Only stores the reference. No flag is set and no rebind is requested, so the views do
        // not change as a result.
        this.mAdvancedViewModel = AdvancedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
