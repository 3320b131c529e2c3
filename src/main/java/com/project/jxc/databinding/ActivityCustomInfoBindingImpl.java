/*
 * Binds a CustomInfoViewModel to a screen where three observable String fields (vipName, work,
 * studyTarget) fill three TextViews, with an included layout_title driven as a nested binding.
 * Setters and field changes only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads the fields whose own bit or the view-model
 * bit is set, re-attaches listeners to the current fields, writes the texts and finally flushes
 * the title.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

public class ActivityCustomInfoBindingImpl extends ActivityCustomInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root in slot 0 holds the layout_title include at slot 4, modification_tv
        // is found by id into slot 5, and slots 1 to 3 are the three bound TextViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modification_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityCustomInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCustomInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching localFieldId 0 to 3: the title
        // binding and the three view-model fields.
        super(bindingComponent, root, 4
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 5 (0x20) is in every mask used by executeBindings (0x3e, 0x32, 0x34, 0x38), so this bit
     * alone rebinds all three texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        customInfoTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customInfoTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the customInfoViewModel id is accepted; any other id returns false without changing
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customInfoViewModel == variableId) {
            setCustomInfoViewModel((com.project.jxc.app.vip.custominfo.CustomInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 4 (0x10) is in every read mask, so replacing the view model, including with null,
     * re-reads all three fields on the next pass.
     */
    @Override
    public void setCustomInfoViewModel(@Nullable com.project.jxc.app.vip.custominfo.CustomInfoViewModel CustomInfoViewModel) {
        this.mCustomInfoViewModel = CustomInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.customInfoViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customInfoTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Case numbers are the updateRegistration slots. Slot 0 is the included title, whose bit 0x1
     * lies outside 0x3e, so a title change rewrites none of these texts.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomInfoTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeCustomInfoViewModelWork((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCustomInfoViewModelStudyTarget((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCustomInfoViewModelVipName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomInfoTitle(com.project.jxc.databinding.LayoutTitleBinding CustomInfoTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in the other handlers, only BR._all marks the bit, which is the id ObservableField
     * reports on set.
     */
    private boolean onChangeCustomInfoViewModelWork(androidx.databinding.ObservableField<java.lang.String> CustomInfoViewModelWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomInfoViewModelStudyTarget(androidx.databinding.ObservableField<java.lang.String> CustomInfoViewModelStudyTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomInfoViewModelVipName(androidx.databinding.ObservableField<java.lang.String> CustomInfoViewModelVipName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customInfoViewModelWork = null;
        java.lang.String customInfoViewModelStudyTarget = null;
        java.lang.String customInfoViewModelVipName = null;
        com.project.jxc.app.vip.custominfo.CustomInfoViewModel customInfoViewModel = mCustomInfoViewModel;

        // 0x3e covers bits 1 to 5, so every change except a title-only one enters this read phase.
        // For example, setting studyTarget gives 0x04, which matches 0x34 but neither 0x32 nor
        // 0x38, so only mboundView3 is rewritten.
        if ((dirtyFlags & 0x3eL) != 0) {


                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> workField = null;
                        if (customInfoViewModel != null) {
                            // read customInfoViewModel.work
                            workField = customInfoViewModel.work;
                        }
                        // Moves slot 1's listener to the current work field, or removes it when
                        // there is none, so an old view model's field stops triggering rebinds.
                        updateRegistration(1, workField);
                        if (workField != null) {
                            customInfoViewModelWork = workField.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> studyTargetField = null;
                        if (customInfoViewModel != null) {
                            // read customInfoViewModel.studyTarget
                            studyTargetField = customInfoViewModel.studyTarget;
                        }
                        updateRegistration(2, studyTargetField);
                        if (studyTargetField != null) {
                            customInfoViewModelStudyTarget = studyTargetField.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vipNameField = null;
                        if (customInfoViewModel != null) {
                            // read customInfoViewModel.vipName
                            vipNameField = customInfoViewModel.vipName;
                        }
                        updateRegistration(3, vipNameField);
                        if (vipNameField != null) {
                            customInfoViewModelVipName = vipNameField.get();
                        }
                }
        }
        // The display order differs from the slot order: view 1 shows vipName, view 2 work and
        // view 3 studyTarget, and with no view model each gets null text.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customInfoViewModelVipName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, customInfoViewModelWork);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, customInfoViewModelStudyTarget);
        }
        // The title's own pending bindings run last, on every pass.
        executeBindingsOn(customInfoTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customInfoTitle
        flag 1 (0x2L): customInfoViewModel.work
        flag 2 (0x4L): customInfoViewModel.studyTarget
        flag 3 (0x8L): customInfoViewModel.vipName
        flag 4 (0x10L): customInfoViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
