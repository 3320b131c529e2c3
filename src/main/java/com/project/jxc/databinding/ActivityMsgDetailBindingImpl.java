/*
 * Connects the message-detail layout to its binding. The constructor maps the root, the included
 * title and the web view into slots, then schedules a full bind. Dirty flags record pending work:
 * invalidateAll and title change notices set them, and executeBindings clears them. Apart from the
 * title's own bindings, nothing is bound, because no expression reads the view model. Flags are
 * read and written under the binding's own lock.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

/**
 * Binds activity_msg_detail: the title bar and the web view showing the message content.
 */
public class ActivityMsgDetailBindingImpl extends ActivityMsgDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, which includes layout_title as slot 1, and 2 is the web
        // view, found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.project.jxc.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.content_web_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMsgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views in that three-slot order, which
        // the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMsgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: field 0, the included title. Slot 2 supplies the web view
        // and slot 1 the title binding.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[2]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped and only 0x4 remains.
                mDirtyFlags = 0x4L;
        }
        msgDetailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending inside the title alone also counts, even when this binding's own flags
        // are 0.
        if (msgDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.messageViewModel == variableId) {
            setMessageViewModel((com.project.jxc.app.home.message.MessageViewModel) variable);
        }
        else {
            // Any other variable id is not part of this layout, and returning false reports that.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageViewModel(@Nullable com.project.jxc.app.home.message.MessageViewModel MessageViewModel) {
        // Only stored: no expression of this layout reads it.
        this.mMessageViewModel = MessageViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so its own observers follow this screen's lifecycle.
        msgDetailTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsgDetailTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgDetailTitle(com.project.jxc.databinding.LayoutTitleBinding MsgDetailTitle, int fieldId) {
        // Only a whole-object notice (BR._all) sets 0x1. Any other field id returns false and
        // leaves the flags unchanged.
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
        // Whichever bits were set, the work is the same: apply the title's pending bindings.
        executeBindingsOn(msgDetailTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgDetailTitle
        flag 1 (0x2L): messageViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
