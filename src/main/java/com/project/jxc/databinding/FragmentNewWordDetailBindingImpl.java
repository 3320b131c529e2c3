/*
 * Builds the new word detail binding from an inflated root: slot 0 is the root LinearLayout, slot
 * 1 the included title and slots 2 to 7 the ids in sViewsWithIds. Setting the view model stores it
 * without marking anything dirty, so the dirty flags change only through invalidation or a title
 * change. Invalidating, checking for pending work and setting the lifecycle owner all reach the
 * title binding too. executeBindings ends by running the title's pending bindings.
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
import com.project.jxc.app.mine.newword.detail.NewWordDetailViewModel;

/**
 * Binds fragment_new_word_detail; only the included title has bindings.
 */
public class FragmentNewWordDetailBindingImpl extends FragmentNewWordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 title, 2 to 7 views. setIncludes places layout_title inside the
        // root (slot 0) at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.query_tv, 2);
        sViewsWithIds.put(R.id.phonetic_tv, 3);
        sViewsWithIds.put(R.id.player_audio, 4);
        sViewsWithIds.put(R.id.explains_tv, 5);
        sViewsWithIds.put(R.id.web_tv, 6);
        sViewsWithIds.put(R.id.word_state_linear, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Set to all bits by this initializer, then to 0x4 by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewWordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewWordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: explainsTv comes from
        // slot 5 and queryTv from slot 2, as sViewsWithIds maps them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has placed it; setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; 0x1 is the title and 0x2 the view model.
                mDirtyFlags = 0x4L;
        }
        interpretationTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, even with mDirtyFlags at 0.
        if (interpretationTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of newWordDetailViewModel
        if (BR.newWordDetailViewModel == variableId) {
            setNewWordDetailViewModel((NewWordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewWordDetailViewModel(@Nullable NewWordDetailViewModel newWordDetailViewModel) {
        // Only stored: no expression of this layout reads the view model.
        this.mNewWordDetailViewModel = newWordDetailViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title, so both bindings observe under one lifecycle.
        interpretationTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInterpretationTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInterpretationTitle(LayoutTitleBinding InterpretationTitle, int fieldId) {
        // Example: with flags at 0, a BR._all change from the title makes them 0x1 and returns
        // true; any other field id returns false and leaves them at 0.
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
            // Cleared before the title runs, so a change reported while the title binds stays set
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Only the included title has bindings.
        executeBindingsOn(interpretationTitle);
    }
}
