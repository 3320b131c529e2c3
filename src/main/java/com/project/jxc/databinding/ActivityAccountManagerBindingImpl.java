/*
 * Connects the account manager layout's views to the abstract binding. Static tables map views to
 * four array slots for mapBindings, and the private constructor passes those slots to the
 * superclass fields. Dirty bits record pending work. invalidateAll also invalidates the included
 * title, hasPendingBindings checks this binding and the title, and executeBindings clears the bits
 * and rebinds only the title.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.mine.manager.AccountManagerViewModel;

/**
 * Binds activity_account_manager; only the included title has bindings.
 */
public class ActivityAccountManagerBindingImpl extends ActivityAccountManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, 1 the included title, 2 the reset row
        // and 3 the log-out row.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Unlike the about layout, the title is included directly in the root view at slot 0.
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_reset, 2);
        sViewsWithIds.put(R.id.exit_login_ll, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityAccountManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array in one walk of the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title, is observed. Slots 3, 1 and 2 fill exitLoginLl, managerTitle
        // and passwordReset, in the superclass's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once the view is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass bind the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; 0x1 is the title and 0x2 the view model.
                mDirtyFlags = 0x4L;
        }
        // The title tracks its own dirty bits, so this binding invalidates it directly.
        managerTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This reports pending work even when only the included title still needs rebinding.
        if (managerTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of accountManagerViewModel
        if (BR.accountManagerViewModel == variableId) {
            setAccountManagerViewModel((AccountManagerViewModel) variable);
        }
        else {
            // false tells the caller that this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountManagerViewModel(@Nullable AccountManagerViewModel accountManagerViewModel) {
        // Only stored: no expression of this layout reads the view model.
        this.mAccountManagerViewModel = accountManagerViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so its lifecycle-aware bindings stop and start with this
        // screen.
        managerTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManagerTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManagerTitle(LayoutTitleBinding ManagerTitle, int fieldId) {
        // Only BR._all from the title sets bit 0x1; any other field id leaves the flags untouched
        // and returns false.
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
        synchronized(this) {
            // Clearing the bits before the title rebinds lets any change raised during that rebind
            // mark the binding dirty again.
            mDirtyFlags = 0;
        }
        // Only the included title has bindings.
        executeBindingsOn(managerTitle);
    }
}
