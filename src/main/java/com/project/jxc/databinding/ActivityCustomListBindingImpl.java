/*
 * Holds the views of a list screen (a StickyListHeadersListView, a FrameLayout and an included
 * layout_title) but binds no data of its own. The only observed object is the title binding, and
 * executeBindings just clears the dirty bits and flushes the title. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to the included title binding.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

public class ActivityCustomListBindingImpl extends ActivityCustomListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the LinearLayout in slot 1 includes layout_title at slot 2, while listview
        // and fragment_content are found by id into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.fragment_content, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCustomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCustomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the title binding at localFieldId 0.
        super(bindingComponent, root, 1
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is a full-invalidate marker; because executeBindings reads no bits, its value
     * matters only to hasPendingBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        customTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customListViewModel == variableId) {
            setCustomListViewModel((com.project.jxc.app.vip.custom.coustomlist.CustomListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, since no view in
     * this layout reads the view model.
     */
    @Override
    public void setCustomListViewModel(@Nullable com.project.jxc.app.vip.custom.coustomlist.CustomListViewModel CustomListViewModel) {
        this.mCustomListViewModel = CustomListViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomTitle(com.project.jxc.databinding.LayoutTitleBinding CustomTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing here reads the flags, so they are simply cleared before the included title runs its
     * own bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(customTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
