/*
 * Concrete home page binding. mapBindings fills a four-slot array: the root LinearLayout at 0, the
 * home_title include at 1, the refresh layout at 2 and the list at 3. The private constructor
 * passes these up. The included title is observed as local field 0, and a whole-binding change
 * there sets flag 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also forward to titleLayout, so the pair behaves as one binding. The view model is only
 * stored.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

/**
 * Binds fragment_home: the home title bar (home_title), the pull-to-refresh layout and the home list.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root at slot 0 holds one include: tag home_title, stored at slot 1, inflated from
        // R.layout.home_title.
        sIncludes.setIncludes(0,
            new String[] {"home_title"},
            new int[] {1},
            new int[] {com.project.jxc.R.layout.home_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.project.jxc.R.id.home_recycler, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot that onFieldChange reads as case 0 for
        // titleLayout.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.project.jxc.databinding.HomeTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x4, the flag mapped to null below; any
                // nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind refreshes the title's views as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, even when this binding's own flags are
        // zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.homeViewModel == variableId) {
            setHomeViewModel((com.project.jxc.app.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.project.jxc.app.home.HomeViewModel HomeViewModel) {
        // Only stored: no expression of this layout reads it.
        this.mHomeViewModel = HomeViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the include could not observe LiveData with the host's lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.project.jxc.databinding.HomeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.project.jxc.databinding.HomeTitleBinding TitleLayout, int fieldId) {
        // Only a whole-binding notification (BR._all) marks flag 0x1; any other field id returns
        // false and leaves the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // With no expressions here, the only work is running the include's pending bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): homeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
