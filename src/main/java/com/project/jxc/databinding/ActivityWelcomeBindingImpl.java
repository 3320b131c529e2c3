/*
 * Binds the welcome screen layout, a ConstraintLayout root holding a ViewPager and a TextView
 * found by id, to an optional WelcomeViewModel. No view reads the model and onFieldChange ignores
 * every change, so binding only clears the dirty flags.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.welcome.WelcomeViewModel;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 of the 3-entry bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.experience_immediately, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.welcomeViewModel == variableId) {
            setWelcomeViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no flag is set and no rebind is requested, because executeBindings
     * reads nothing from it.
     */
    public void setWelcomeViewModel(@Nullable WelcomeViewModel WelcomeViewModel) {
        this.mWelcomeViewModel = WelcomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the bits set by invalidateAll; there is no view to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welcomeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
