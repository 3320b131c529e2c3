/*
 * Binds the test-answer screen layout. A static table places the included title layout and eight
 * views with ids into slots of the array that mapBindings fills from the root view, and the
 * constructor passes those slots to the superclass as typed fields. mDirtyFlags, guarded by
 * locking on this, is set by invalidateAll and the title change callback and cleared by
 * executeBindings. Nothing is read from the view model here, so a bind pass only clears the flags
 * and runs the title binding's own pass.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

public class ActivityTestAnswerBindingImpl extends ActivityTestAnswerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root RelativeLayout, index 1 is the included layout_title
        // binding placed inside the root, and indices 2 to 9 are the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.project.jxc.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.answer_tv, 2);
        sViewsWithIds.put(com.project.jxc.R.id.audio_ll, 3);
        sViewsWithIds.put(com.project.jxc.R.id.player_status, 4);
        sViewsWithIds.put(com.project.jxc.R.id.audio_time, 5);
        sViewsWithIds.put(com.project.jxc.R.id.options_recycler_view, 6);
        sViewsWithIds.put(com.project.jxc.R.id.on_topic, 7);
        sViewsWithIds.put(com.project.jxc.R.id.current_page, 8);
        sViewsWithIds.put(com.project.jxc.R.id.next_question, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTestAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 10-element array indexed by the slots
        // above; the private constructor only casts from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTestAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the title binding, as
        // onFieldChange shows; the casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding with the full-refresh bit set and a rebind requested, so the title
        // binding gets its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; assigning it rather than OR-ing replaces a
                // pending 0x1, which a full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        answerTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (answerTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.testAnswerViewModel == variableId) {
            setTestAnswerViewModel((com.project.jxc.app.home.answer.TestAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestAnswerViewModel(@Nullable com.project.jxc.app.home.answer.TestAnswerViewModel TestAnswerViewModel) {
        // executeBindings reads nothing from this reference, so the setter stores it without
        // setting a dirty bit or requesting a rebind.
        this.mTestAnswerViewModel = TestAnswerViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        answerTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnswerTitle(((com.project.jxc.databinding.LayoutTitleBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeAnswerTitle(com.project.jxc.databinding.LayoutTitleBinding AnswerTitle, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks the binding dirty: bit 0x1 records that the
            // title changed, and returning true lets the library schedule a rebind; any other
            // field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding, so a change that arrives during the pass sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(answerTitle);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
