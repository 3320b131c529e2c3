/*
 * Binds the about-detail fragment layout: a LinearLayout root with the included title in slot 1
 * and a WebView in slot 2 of a 3-entry bindings array. The AboutDetailViewModel is only stored.
 * The one tracked observable is the title include in slot 0, whose changes set bit 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * include, so the title is handled together with this layout.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.mine.about.detail.AboutDetailViewModel;

public class FragmentAboutDetailBindingImpl extends FragmentAboutDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the layout_title binding, placed under the root in slot 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAboutDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the title include as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 2 (0x4), then invalidates the title so both are refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        aboutDetailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the title counts as pending here too.
        if (aboutDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.aboutDetailViewModel == variableId) {
            setAboutDetailViewModel((AboutDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; no flag is set and no rebind is requested.
     */
    public void setAboutDetailViewModel(@Nullable AboutDetailViewModel AboutDetailViewModel) {
        this.mAboutDetailViewModel = AboutDetailViewModel;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        aboutDetailTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the only one; a BR._all change from the include sets 0x1 and returns true, so a
     * rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutDetailTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutDetailTitle(com.project.jxc.databinding.LayoutTitleBinding AboutDetailTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No flag selects any work here: the flags are cleared and the include runs its own pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(aboutDetailTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutDetailTitle
        flag 1 (0x2L): aboutDetailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
