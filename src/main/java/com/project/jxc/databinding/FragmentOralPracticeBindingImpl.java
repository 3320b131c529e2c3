/*
 * Builds the oral practice binding from an inflated root and keeps one expression live: the
 * clock-in view's click is bound to the view model's finishCardClick command. Slot 0 is the root
 * LinearLayout, slot 1 the clock-in text, slot 2 the included title and slots 3 to 23 the ids in
 * sViewsWithIds. Setting the view model marks flag 0x2, notifies property listeners and requests a
 * rebind. executeBindings then reapplies the click command when flag 0x2 or the full-invalidation
 * flag 0x4 is set, and always finishes by running the title's pending bindings.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Binds the oral practice page: the included title, and the clock-in button's click to the view
 * model's finishCardClick command.
 */
public class FragmentOralPracticeBindingImpl extends FragmentOralPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for 24 slots; the title is included into the root (slot 0) at slot 2, leaving slot
        // 1 for the clock-in view, which has no id entry below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0
                , new String[]{"layout_title"}
                , new int[]{2}
                , new int[]{R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.after_test_linear, 3);
        sViewsWithIds.put(R.id.before_test_linear, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.end_time, 6);
        sViewsWithIds.put(R.id.english_original_tv, 7);
        sViewsWithIds.put(R.id.flicker_relative, 8);
        sViewsWithIds.put(R.id.flicker_view, 9);
        sViewsWithIds.put(R.id.fluency_seek_bar, 10);
        sViewsWithIds.put(R.id.fluency_tv, 11);
        sViewsWithIds.put(R.id.integrity_seek_bar, 12);
        sViewsWithIds.put(R.id.integrity_tv, 13);
        sViewsWithIds.put(R.id.original_sound, 14);
        sViewsWithIds.put(R.id.player_recorder_iv, 15);
        sViewsWithIds.put(R.id.pronunciation_seek_bar, 16);
        sViewsWithIds.put(R.id.pronunciation_tv, 17);
        sViewsWithIds.put(R.id.record_iv, 18);
        sViewsWithIds.put(R.id.recorder_linear, 19);
        sViewsWithIds.put(R.id.recorder_status_tv, 20);
        sViewsWithIds.put(R.id.score_tv, 21);
        sViewsWithIds.put(R.id.seek_bar, 22);
        sViewsWithIds.put(R.id.start_time, 23);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOralPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentOralPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title, matching onFieldChange's check for field 0. Arguments follow
        // the base's order, so clockIn comes from slot 1 and oralTitle from slot 2.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.SeekBar) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.SeekBar) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (com.project.jxc.databinding.LayoutTitleBinding) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.SeekBar) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.SeekBar) bindings[22]
                , (android.widget.TextView) bindings[23]
        );
        // clockIn is placed by its binding tag rather than an id, so the tag is cleared once it is
        // mapped; executeBindings attaches the click command to it.
        this.clockIn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this the flags are exactly 0x4, so the next executeBindings reads the command
            // even if no view model was ever set.
            mDirtyFlags = 0x4L;
        }
        oralTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, even with mDirtyFlags at 0.
        if (oralTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the oralPracticeViewModel variable id; other ids return false.
        if (BR.oralPracticeViewModel == variableId) {
            setOralPracticeViewModel((com.project.jxc.app.home.course.schedule.practice.OralPracticeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOralPracticeViewModel(@Nullable com.project.jxc.app.home.course.schedule.practice.OralPracticeViewModel OralPracticeViewModel) {
        // Example: after a bind the flags are 0; setting a model makes them 0x2, and the next
        // executeBindings sees 0x2 & 0x6 = 0x2 and rebinds the click. Passing null follows the
        // same path.
        this.mOralPracticeViewModel = OralPracticeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners are told of the new model before the rebind is requested.
        notifyPropertyChanged(BR.oralPracticeViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so both bindings observe under one lifecycle.
        oralTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a BR._all change from the title sets only flag 0x1; since 0x1 & 0x6 is 0, the
        // click is not reapplied, but the title is still rebound. Other field ids return false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving during the bind
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null check and the read of finishCardClick see the same
        // object.
        com.project.jxc.app.home.course.schedule.practice.OralPracticeViewModel oralPracticeViewModel = mOralPracticeViewModel;
        me.spark.mvvm.binding.command.BindingCommand oralPracticeViewModelFinishCardClick = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (oralPracticeViewModel != null) {
                // read oralPracticeViewModel.finishCardClick
                oralPracticeViewModelFinishCardClick = oralPracticeViewModel.finishCardClick;
            }
            // Runs on either flag even when the model is null, in which case the view receives a
            // null command in place of the previous one.
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clockIn, oralPracticeViewModelFinishCardClick, false);
        }
        executeBindingsOn(oralTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oralTitle
        flag 1 (0x2L): oralPracticeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
