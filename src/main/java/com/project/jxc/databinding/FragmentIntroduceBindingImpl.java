/*
 * Builds the introduction page binding from an inflated root: sViewsWithIds puts the image with id
 * introduce_iv in slot 1, and the root NestedScrollView sits in slot 0. The layout has no observed
 * fields and no expressions, so the dirty flags only record that a bind is pending and
 * executeBindings just clears them. The view model arrives through setIntroduceViewModel or
 * through setVariable with its variable id.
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
 * Binds the introduction page; the layout has no expressions, the view model is stored but unused.
 */
public class FragmentIntroduceBindingImpl extends FragmentIntroduceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings returns; the 2 passed to
        // mapBindings below is that array's length, slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.introduce_iv, 1);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Nonzero means a bind is pending: hasPendingBindings reads it and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // returns false for every input.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's binding tag is cleared once mapBindings has placed it; setRootTag then links
        // the root view to this binding.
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
        // Any other id leaves the binding unchanged and returns false.
        if (BR.introduceViewModel == variableId) {
            setIntroduceViewModel((com.project.jxc.app.home.course.introduce.IntroduceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIntroduceViewModel(@Nullable com.project.jxc.app.home.course.introduce.IntroduceViewModel IntroduceViewModel) {
        // Only stored: no dirty flag is set and no rebind is requested, so hasPendingBindings is
        // unaffected by this call.
        this.mIntroduceViewModel = IntroduceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
