/*
 * Binds the contract detail layout, which has a title layout included in its root LinearLayout and
 * an image view found by id. The layout has no binding expressions. A binding pass just clears the
 * flags and runs the title binding, and the view model setter only stores the reference.
 * Invalidation, pending-state checks and the lifecycle owner are all passed on to the included
 * title binding.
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

public class FragmentContractDetailBindingImpl extends FragmentContractDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Includes layout_title inside the root at slot 0 and stores its binding in slot 1. The
        // image view found by id takes slot 2.
        sIncludes.setIncludes(0
                , new String[]{"layout_title"}
                , new int[]{1}
                , new int[]{R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contract_iv, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentContractDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentContractDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, reserved for the title binding and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With nothing of its own to bind, the pass only clears the flags and runs any pending
        // work in the title binding.
        executeBindingsOn(contractTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 (0x1) is the title binding, bit 1 would be the view model, and 0x4 marks
            // invalidateAll. Any nonzero value keeps hasPendingBindings true.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated along with this binding, so both rebuild.
        contractTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here.
        if (contractTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.contractDetailViewModel == variableId) {
            setContractDetailViewModel((com.project.jxc.app.mine.contract.detail.ContractDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContractDetailViewModel(@Nullable com.project.jxc.app.mine.contract.detail.ContractDetailViewModel ContractDetailViewModel) {
        // Only stores the reference, with no dirty bit and no rebind.
        this.mContractDetailViewModel = ContractDetailViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding gets the same lifecycle owner.
        contractTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContractTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContractTitle(com.project.jxc.databinding.LayoutTitleBinding ContractTitle, int fieldId) {
        // Reacts only to a whole-object change. Returning true lets the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
