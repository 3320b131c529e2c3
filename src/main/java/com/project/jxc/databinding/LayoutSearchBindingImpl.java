/*
 * Holds the views of a search bar layout: the root LinearLayout plus a status-bar spacer, an
 * EditText and a cancel TextView found by id. The TitleBean variable is only stored. setTitleBean
 * sets no dirty bit and requests no rebind, and executeBindings just clears the dirty flags. As a
 * result no view here is ever updated from the bean, and the layout's content is whatever the
 * inflated XML provides.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

public class LayoutSearchBindingImpl extends LayoutSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbers are slots in the bindings array, with slot 0 kept for the root LinearLayout.
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.search_et, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots from the root: slot 0 is the root and slots 1 to 3 are the ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments come from slots 3, 1 and 2 in that order, so the base constructor's
        // parameter order, not the slot number, decides which field receives which view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only makes hasPendingBindings report true until the next pass clears it,
                // because executeBindings reads no bits.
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
        // Only BR.titleBean is accepted, and any other id returns false.
        if (BR.titleBean == variableId) {
            setTitleBean((com.project.jxc.app.bean.TitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBean(@Nullable com.project.jxc.app.bean.TitleBean TitleBean) {
        // Only the reference is stored. There is no registration, dirty bit or rebind request, so
        // replacing the bean changes no view.
        this.mTitleBean = TitleBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBean((com.project.jxc.app.bean.TitleBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBean(com.project.jxc.app.bean.TitleBean TitleBean, int fieldId) {
        // A whole-object change sets 0x1, which only keeps hasPendingBindings true until the next
        // pass.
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
            // Clearing the flags is all a pass does, and that is what turns hasPendingBindings
            // false after the first bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
