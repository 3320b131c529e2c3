/*
 * Binds the test-result screen: three TextViews without ids show the view model's level,
 * levelTitle and levelInfo strings, and the other views plus an included title layout become typed
 * fields. mapBindings fills a 29-slot array from the root, and the constructor hands slots to the
 * superclass and keeps the three text views. Changes come in through observable slots 0 to 3 or
 * the view model setter, and each ORs its own bit into mDirtyFlags under a lock on this.
 * executeBindings then takes and clears the bits, re-reads only the fields whose mask matches,
 * re-registers their listeners, and writes text before running the title binding's pass.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

public class ActivityTestAnswerResultBindingImpl extends ActivityTestAnswerResultBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slots 1 to 3 are the TextViews without ids, slot 4 is
        // the included layout_title binding inside the root, and slots 5 to 28 are the views with
        // ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {com.project.jxc.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.lv1, 5);
        sViewsWithIds.put(com.project.jxc.R.id.lv2, 6);
        sViewsWithIds.put(com.project.jxc.R.id.lv3, 7);
        sViewsWithIds.put(com.project.jxc.R.id.lv4, 8);
        sViewsWithIds.put(com.project.jxc.R.id.four_level, 9);
        sViewsWithIds.put(com.project.jxc.R.id.circler_iv, 10);
        sViewsWithIds.put(com.project.jxc.R.id.lv4_line, 11);
        sViewsWithIds.put(com.project.jxc.R.id.lv5, 12);
        sViewsWithIds.put(com.project.jxc.R.id.lv6, 13);
        sViewsWithIds.put(com.project.jxc.R.id.six_level, 14);
        sViewsWithIds.put(com.project.jxc.R.id.lv6_circler_iv, 15);
        sViewsWithIds.put(com.project.jxc.R.id.lv6_line, 16);
        sViewsWithIds.put(com.project.jxc.R.id.lv7, 17);
        sViewsWithIds.put(com.project.jxc.R.id.seven_level, 18);
        sViewsWithIds.put(com.project.jxc.R.id.lv7_circler_iv, 19);
        sViewsWithIds.put(com.project.jxc.R.id.lv7_line, 20);
        sViewsWithIds.put(com.project.jxc.R.id.lv8, 21);
        sViewsWithIds.put(com.project.jxc.R.id.lv9, 22);
        sViewsWithIds.put(com.project.jxc.R.id.wrong_topic_parsing, 23);
        sViewsWithIds.put(com.project.jxc.R.id.listening_error_ll, 24);
        sViewsWithIds.put(com.project.jxc.R.id.listening_recycler_view, 25);
        sViewsWithIds.put(com.project.jxc.R.id.syntax_error_ll, 26);
        sViewsWithIds.put(com.project.jxc.R.id.recycler_view, 27);
        sViewsWithIds.put(com.project.jxc.R.id.submit_test, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityTestAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTestAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 is levelTitle, 1 is level, 2 is the title binding and 3 is
        // levelInfo, matching the cases in onFieldChange; the casts follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views have no id, so only this class holds them; executeBindings writes the
        // level, levelTitle and levelInfo text into views 1, 2 and 3.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit; every text mask in executeBindings includes
                // it, so all three strings are read again.
                mDirtyFlags = 0x20L;
        }
        testResultTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (testResultTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.testAnswerResultViewModel == variableId) {
            setTestAnswerResultViewModel((com.project.jxc.app.home.answer.TestAnswerResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestAnswerResultViewModel(@Nullable com.project.jxc.app.home.answer.TestAnswerResultViewModel TestAnswerResultViewModel) {
        this.mTestAnswerResultViewModel = TestAnswerResultViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new view model; each text mask includes it, so a new or null model
            // refreshes all three texts and re-points all three listeners.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its testAnswerResultViewModel property changed,
        // then schedules a pass.
        notifyPropertyChanged(BR.testAnswerResultViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        testResultTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast matches the object that executeBindings registers for that slot
                // through updateRegistration; slot 2 is the included title binding.
                return onChangeTestAnswerResultViewModelLevelTitle(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeTestAnswerResultViewModelLevel(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeTestResultTitle(((com.project.jxc.databinding.LayoutTitleBinding) object), fieldId);
            case 3 :
                return onChangeTestAnswerResultViewModelLevelInfo(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTestAnswerResultViewModelLevelTitle(androidx.databinding.ObservableField<java.lang.String> TestAnswerResultViewModelLevelTitle, int fieldId) {
        switch (fieldId) {
            // Only the whole-field change id counts: bit 0x1 selects the levelTitle text, and
            // returning true lets the library schedule the rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTestAnswerResultViewModelLevel(androidx.databinding.ObservableField<java.lang.String> TestAnswerResultViewModelLevel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 feeds the level text mask 0x32.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTestResultTitle(com.project.jxc.databinding.LayoutTitleBinding TestResultTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x4 is in no text mask, so a title change only leads to the title
                        // binding's own pass at the end of executeBindings.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTestAnswerResultViewModelLevelInfo(androidx.databinding.ObservableField<java.lang.String> TestAnswerResultViewModelLevelInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x8 feeds the levelInfo text mask 0x38.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // mid-pass sets a new bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> testAnswerResultViewModelLevel = null;
        androidx.databinding.ObservableField<java.lang.String> testAnswerResultViewModelLevelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> testAnswerResultViewModelLevelInfo = null;
        java.lang.String testAnswerResultViewModelLevelTitleGet = null;
        java.lang.String testAnswerResultViewModelLevelInfoGet = null;
        // Read once into a local, so the whole pass uses one view model even if the setter runs
        // meanwhile.
        com.project.jxc.app.home.answer.TestAnswerResultViewModel testAnswerResultViewModel = mTestAnswerResultViewModel;
        java.lang.String testAnswerResultViewModelLevelGet = null;

        // 0x3b is the union of the three text masks 0x31, 0x32 and 0x38; a lone title change (0x4)
        // skips every read.
        if ((dirtyFlags & 0x3bL) != 0) {


            // Mask 0x31 means full refresh, new view model or levelTitle changed. For example,
            // after only level fires, dirtyFlags is 0x2, so 0x2 & 0x31 is 0 and this block is
            // skipped while the 0x32 block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (testAnswerResultViewModel != null) {
                        // read TestAnswerResultViewModel.levelTitle
                        testAnswerResultViewModelLevelTitle = testAnswerResultViewModel.levelTitle;
                    }
                    // Points slot 0's listener at the current levelTitle field, so its later
                    // changes reach onFieldChange; with a null view model the field passed is null
                    // and slot 0 watches nothing.
                    updateRegistration(0, testAnswerResultViewModelLevelTitle);


                    // A null view model or a null field leaves the string null, and setText
                    // receives that null as is.
                    if (testAnswerResultViewModelLevelTitle != null) {
                        // read TestAnswerResultViewModel.levelTitle.get()
                        testAnswerResultViewModelLevelTitleGet = testAnswerResultViewModelLevelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (testAnswerResultViewModel != null) {
                        // read TestAnswerResultViewModel.level
                        testAnswerResultViewModelLevel = testAnswerResultViewModel.level;
                    }
                    // The same registration for level on slot 1; these slot numbers must match the
                    // cases in onFieldChange.
                    updateRegistration(1, testAnswerResultViewModelLevel);

                if (testAnswerResultViewModelLevel != null) {
                    // read TestAnswerResultViewModel.level.get()
                    testAnswerResultViewModelLevelGet = testAnswerResultViewModelLevel.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (testAnswerResultViewModel != null) {
                        // read TestAnswerResultViewModel.levelInfo
                        testAnswerResultViewModelLevelInfo = testAnswerResultViewModel.levelInfo;
                    }
                    // levelInfo uses slot 3 because slot 2 belongs to the title binding.
                    updateRegistration(3, testAnswerResultViewModelLevelInfo);


                if (testAnswerResultViewModelLevelInfo != null) {
                    // read TestAnswerResultViewModel.levelInfo.get()
                    testAnswerResultViewModelLevelInfoGet = testAnswerResultViewModelLevelInfo.get();
                }
            }
        }
        // The writes repeat the read masks, so each text view is touched only when its source may
        // have changed; level goes to mboundView1.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, testAnswerResultViewModelLevelGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, testAnswerResultViewModelLevelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, testAnswerResultViewModelLevelInfoGet);
        }
        // Runs the included title binding's pending pass last, whether or not any bit here was
        // set.
        executeBindingsOn(testResultTitle);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
