/*
 * Binds the new-word list screen. The constructor maps a frame root, a linear layout that includes
 * the title, the refresh container and the list into five slots, and ends by invalidating
 * everything. The included title is the only observed object, and its whole-object changes set bit
 * 0x1. executeBindings zeroes the flags and binds the title; the view model is kept only for
 * getNewWordViewModel.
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
import com.project.jxc.app.mine.newword.NewWordViewModel;

/**
 * Binds activity_new_word; only the included title has bindings.
 */
public class ActivityNewWordBindingImpl extends ActivityNewWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the frame root, 1 the inner linear layout, 2 the layout_title it includes,
        // and 3 and 4 the refresh container and list, looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * All ones at start, so work counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: slot 2 is the title, slot 4 the
        // list, slot 3 the refresh container.
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 was found through its tag, which is cleared like the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags, so any bits set before are lost.
        synchronized(this) {
                // 0x4 marks a full invalidation; 0x1 is the title and 0x2 the view model.
                mDirtyFlags = 0x4L;
        }
        newWordTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the title has work pending.
        if (newWordTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of newWordViewModel
        if (BR.newWordViewModel == variableId) {
            setNewWordViewModel((NewWordViewModel) variable);
        }
        else {
            // Ids other than newWordViewModel are not variables of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewWordViewModel(@Nullable NewWordViewModel newWordViewModel) {
        // Only stored: no expression of this layout reads the view model.
        this.mNewWordViewModel = newWordViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding follows the same lifecycle owner.
        newWordTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title, is observed; every other id returns false.
                return onChangeNewWordTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewWordTitle(LayoutTitleBinding NewWordTitle, int fieldId) {
        // Example: a BR._all notice from the title ORs in 0x1 and returns true. A notice for a
        // single property id sets nothing.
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
            // Cleared before binding, so changes made while binding set new bits and cause another
            // rebind.
            mDirtyFlags = 0;
        }
        // Only the included title has bindings.
        executeBindingsOn(newWordTitle);
    }
}
