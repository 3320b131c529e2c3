/*
 * Binds the special class layout. Static tables place the root, an inner LinearLayout, the
 * included title and two views found by id into a five-slot array, and the constructor hands them
 * to the base class. Dirty bits in one long are shared under the object's lock: invalidateAll and
 * the title's change callback mark bits, and executeBindings clears them and runs the included
 * title binding. The view model is only stored, with no expression reading it here.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

public class ActivitySpecialClassBindingImpl extends ActivitySpecialClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root RelativeLayout, 1 the LinearLayout that holds the include, 2
        // the included layout_title binding, and 3 and 4 the id-mapped views. setIncludes is keyed
        // on 1 because the include lives inside that LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.fragment_content, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySpecialClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, number 0, which is the included title; onFieldChange
        // dispatches on that number.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the catch-all bit in the mapping, so this assignment replaces any
                // partial flags with a full refresh.
                mDirtyFlags = 0x4L;
        }
        specialClassTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (specialClassTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of SpecialClassViewModel
        if (BR.specialClassViewModel == variableId) {
            setSpecialClassViewModel((com.project.jxc.app.home.specialclass.SpecialClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecialClassViewModel(@Nullable com.project.jxc.app.home.specialclass.SpecialClassViewModel SpecialClassViewModel) {
        this.mSpecialClassViewModel = SpecialClassViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        specialClassTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpecialClassTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecialClassTitle(com.project.jxc.databinding.LayoutTitleBinding SpecialClassTitle, int fieldId) {
        // Only BR._all on the title marks bit 0x1 and returns true; other field ids are ignored.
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
            // Clearing before executeBindingsOn lets changes made during the pass set bits for
            // another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(specialClassTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specialClassTitle
        flag 1 (0x2L): SpecialClassViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
