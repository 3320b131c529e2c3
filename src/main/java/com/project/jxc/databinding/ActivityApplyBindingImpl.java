/*
 * Concrete binding for the apply layout. The constructor maps the inflated tree into a five-slot
 * array, hands the id views to the base class and marks everything dirty. The layout has no
 * binding expressions, so executeBindings only clears the dirty flags, and a view model passed in
 * through setVariable or setApplyViewModel is kept without causing a rebind.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

/**
 * Binds activity_apply: the programme image, the apply button and the container of the QR code page.
 */
public class ActivityApplyBindingImpl extends ActivityApplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.fake_status_bar, 1);
        sViewsWithIds.put(com.project.jxc.R.id.apply_image_view, 2);
        sViewsWithIds.put(com.project.jxc.R.id.go_apply_rl, 3);
        sViewsWithIds.put(com.project.jxc.R.id.fragment_content, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, the root plus the four id views; sIncludes is null because the
        // layout includes nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapping tag is cleared from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit in the mapping below; any non-zero value
                // keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (BR.applyViewModel == variableId) {
            setApplyViewModel((com.project.jxc.app.home.apply.ApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyViewModel(@Nullable com.project.jxc.app.home.apply.ApplyViewModel ApplyViewModel) {
        // Only stored: no expression of this layout reads it.
        this.mApplyViewModel = ApplyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
