/*
 * Concrete binding for the home title layout. It maps four views out of the inflated tree, hands
 * three of them to the base class and keeps the root LinearLayout itself. Its dirty-flag steps
 * still run, but executeBindings only clears the flags, because no view reads the stored
 * HomeTitleBean.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

/**
 * Binds home_title: the two title frames and the search box that opens the search screen.
 */
public class HomeTitleBindingImpl extends HomeTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 3, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.left_frame, 1);
        sViewsWithIds.put(com.project.jxc.R.id.search_linear, 2);
        sViewsWithIds.put(com.project.jxc.R.id.right_frame, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array; the count must be one past the
        // highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag left on the root view after mapping; setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the catch-all flag. Plain assignment drops earlier
                // flags, which loses nothing because this flag already stands for a full rebind.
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
        // Any id other than homeTitleBean returns false, telling the caller this layout has no
        // such variable; a value of another type fails the cast.
        if (BR.homeTitleBean == variableId) {
            setHomeTitleBean((com.project.jxc.app.bean.HomeTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeTitleBean(@Nullable com.project.jxc.app.bean.HomeTitleBean HomeTitleBean) {
        // Only stored: no expression of this layout reads it.
        this.mHomeTitleBean = HomeTitleBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a rebind pass only resets the flags, so hasPendingBindings
        // turns false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeTitleBean
        flag 1 (0x2L): null
    flag mapping end*/
}
