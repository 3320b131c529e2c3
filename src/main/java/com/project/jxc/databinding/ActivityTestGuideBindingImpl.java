/*
 * Binds the test-guide screen, whose only dynamic part is an included title layout; a test_btn
 * TextView is also exposed as a typed field. mapBindings fills a 3-slot array, and the constructor
 * hands slot 2 and the title binding to the superclass. mDirtyFlags, guarded by a lock on this,
 * tracks whether a pass is due. The view model setter only stores its reference, because
 * executeBindings reads nothing from it and just clears the flags and runs the title binding's
 * pass.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

public class ActivityTestGuideBindingImpl extends ActivityTestGuideBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 is the included layout_title binding and slot
        // 2 is test_btn.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.project.jxc.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.test_btn, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTestGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTestGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the title binding; the arguments follow the superclass parameters,
        // so the button in slot 2 comes before the title in slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assigning it replaces any 0x1 already set.
                mDirtyFlags = 0x4L;
        }
        testGuideTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title binding also counts, so callers waiting for
        // bindings to settle still see it.
        if (testGuideTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.testGuideViewModel == variableId) {
            setTestGuideViewModel((com.project.jxc.app.home.answer.TestGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestGuideViewModel(@Nullable com.project.jxc.app.home.answer.TestGuideViewModel TestGuideViewModel) {
        // Stored without a dirty bit or rebind request, since executeBindings reads nothing from
        // it.
        this.mTestGuideViewModel = TestGuideViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        testGuideTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTestGuideTitle(((com.project.jxc.databinding.LayoutTitleBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTestGuideTitle(com.project.jxc.databinding.LayoutTitleBinding TestGuideTitle, int fieldId) {
        switch (fieldId) {
            // A whole-object change on slot 0 sets bit 0x1, and returning true asks for a rebind;
            // other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the title binding runs its own pass, so changes during that
            // pass set fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(testGuideTitle);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
