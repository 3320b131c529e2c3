/*
 * Wires the VIP layout to its binding and keeps the included title binding in step with it.
 * mapBindings fills five slots: the root LinearLayout at 0, the title's binding at 1, and the app
 * bar, tabs and pager at 2 to 4. Apart from storing the view model, this binding's own work is
 * forwarding: invalidation, pending checks, the lifecycle owner and execution all reach the title,
 * so one pass here also runs the title's pass.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Binds fragment_vip; the view model (vipViewModel, 56) is only stored, and only the included
 * title is executed.
 */
public class FragmentVipBindingImpl extends FragmentVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the title included by the root; the app bar, tabs and pager are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_appbar, 2);
        sViewsWithIds.put(R.id.tl_tabs, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;


    public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are one past the highest index used by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included title at local id 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (TabLayout) bindings[3]
            , (LayoutTitleBinding) bindings[1]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never reads the flags, so any nonzero value would serve; flag 2
                // keeps hasPendingBindings true until the pass runs.
                mDirtyFlags = 0x4L;
        }
        // The title is invalidated too, so a full invalidate here also fully rebinds the included
        // layout on the next pass.
        vipTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title can have a pass pending while this binding's own flags are zero, so it is
        // asked separately.
        if (vipTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vipViewModel == variableId) {
            setVipViewModel((com.project.jxc.app.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipViewModel(@Nullable com.project.jxc.app.vip.VipViewModel VipViewModel) {
        // Only stored: no expression reads it.
        this.mVipViewModel = VipViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing on the owner lets any LiveData read by the title's expressions be observed under
        // the same lifecycle as this binding.
        vipTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVipTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipTitle(LayoutTitleBinding VipTitle, int fieldId) {
        // Only a whole-object change of the title sets flag 0 and asks for a rebind by returning
        // true; any single-property change is ignored here.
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
        // The title's pending bindings run inside this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(vipTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipTitle
        flag 1 (0x2L): vipViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
