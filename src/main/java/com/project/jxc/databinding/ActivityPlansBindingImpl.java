/*
 * Binds the plans screen to a PlansViewModel: an EditText, two clickable rows with text, a submit
 * text view and an included title bar. Setting the view model, or a change in one of its
 * observable fields, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the views whose bits are set. The EditText is
 * two-way: an inverse listener copies typed text back into the view model's vipName field. Flag
 * reads and writes happen under the instance lock, and the included title binding is invalidated,
 * checked and executed along with this one.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;

public class ActivityPlansBindingImpl extends ActivityPlansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    static {
        // Declares one include: under the root layout (slot 0), layout_title fills binding slot 7,
        // so mapBindings puts the child binding there rather than a plain view; the 8 matches the
        // slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {7},
            new int[] {R.layout.layout_title});
    }

    /**
     * Null because each bound view here is located by its binding tag, so no view needs a lookup
     * by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows vipName and, through the inverse listener, writes edits back into it.
     */
    @NonNull
    private final EditText mboundView1;
    /**
     * Click target for the vipChoose command.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Shows the work field.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Click target for the studytarget command.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Shows the studyTarget field.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Click target for the submitClick command.
     */
    @NonNull
    private final TextView mboundView6;

    /**
     * Resolves the root's views into an 8-slot array (slots 0 to 6 are bound views, slot 7 the
     * included title binding) and hands it to the private constructor.
     */
    public ActivityPlansBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPlansBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 vipName, 1 studyTarget, 2 the title binding,
        // 3 work, matching the onFieldChange switch.
        super(bindingComponent, root, 4
                , (com.project.jxc.databinding.LayoutTitleBinding) bindings[7]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once its slot is filled, since the tag was only needed to
        // locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full bind; by now the field initializers have already set
        // mDirtyFlags and created the inverse listener.
        invalidateAll();
    }

    /**
     * Sets only flag 0x20, yet every mask tested in executeBindings includes 0x20 (0x31, 0x32,
     * 0x30, 0x38, 0x20), so all views are refreshed and the text watcher is reattached. Assigning
     * rather than OR-ing drops any partial bits already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        plansTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the included title still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plansTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the plansViewModel id; any other id returns false so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.plansViewModel == variableId) {
            setPlansViewModel((com.project.jxc.app.vip.custom.plans.PlansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x10 selects every view-model block in executeBindings (masks 0x31, 0x32, 0x30, 0x38)
     * but not the 0x20 watcher block, so the listener attached on the first bind stays in place.
     * With null, the reads below yield null text and null commands.
     */
    @Override
    public void setPlansViewModel(@Nullable com.project.jxc.app.vip.custom.plans.PlansViewModel PlansViewModel) {
        this.mPlansViewModel = PlansViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.plansViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included title observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plansTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observable slot to its dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8.
     * Returning true tells the base class to schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlansViewModelVipName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlansViewModelStudyTarget((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlansTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangePlansViewModelWork((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what an ObservableField reports on set, marks
     * the bit; any other field id returns false and causes no rebind.
     */
    private boolean onChangePlansViewModelVipName(androidx.databinding.ObservableField<java.lang.String> PlansViewModelVipName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlansViewModelStudyTarget(androidx.databinding.ObservableField<java.lang.String> PlansViewModelStudyTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by no block in executeBindings; the title's views are refreshed by
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangePlansTitle(com.project.jxc.databinding.LayoutTitleBinding PlansTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlansViewModelWork(androidx.databinding.ObservableField<java.lang.String> PlansViewModelWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and then zeroing the flags inside the lock means a change arriving while views are
     * updated sets fresh bits for the next pass. Example: after vipName.set("x") only 0x1 is set,
     * so only the 0x31 blocks run: vipName is re-registered and read, mboundView1 gets "x", and
     * nothing else is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String plansViewModelVipNameGet = null;
        // Read once into a local so a concurrent setPlansViewModel cannot swap it mid-pass.
        com.project.jxc.app.vip.custom.plans.PlansViewModel plansViewModel = mPlansViewModel;
        java.lang.String plansViewModelStudyTargetGet = null;
        me.spark.mvvm.binding.command.BindingCommand plansViewModelStudytarget = null;
        java.lang.String plansViewModelWorkGet = null;
        androidx.databinding.ObservableField<java.lang.String> plansViewModelVipName = null;
        me.spark.mvvm.binding.command.BindingCommand plansViewModelVipChoose = null;
        me.spark.mvvm.binding.command.BindingCommand plansViewModelSubmitClick = null;
        androidx.databinding.ObservableField<java.lang.String> plansViewModelStudyTarget = null;
        androidx.databinding.ObservableField<java.lang.String> plansViewModelWork = null;

        if ((dirtyFlags & 0x31L) != 0) {

                if (plansViewModel != null) {
                    // read PlansViewModel.vipName
                    plansViewModelVipName = plansViewModel.vipName;
                }
                // Registering in slot 0 attaches the change listener to the current field, or
                // detaches it when null; this routes later vipName changes to onFieldChange case
                // 0.
                updateRegistration(0, plansViewModelVipName);


                if (plansViewModelVipName != null) {
                    // read PlansViewModel.vipName.get()
                    plansViewModelVipNameGet = plansViewModelVipName.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (plansViewModel != null) {
                    // read PlansViewModel.studyTarget
                    plansViewModelStudyTarget = plansViewModel.studyTarget;
                }
                updateRegistration(1, plansViewModelStudyTarget);


                if (plansViewModelStudyTarget != null) {
                    // read PlansViewModel.studyTarget.get()
                    plansViewModelStudyTargetGet = plansViewModelStudyTarget.get();
                }
        }
        // The commands are plain fields, not observables, so they are re-read only when the view
        // model itself changes (0x10) or on a full invalidate (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                if (plansViewModel != null) {
                    // read PlansViewModel.studytarget
                    plansViewModelStudytarget = plansViewModel.studytarget;
                    // read PlansViewModel.submitClick
                    plansViewModelSubmitClick = plansViewModel.submitClick;
                    // read PlansViewModel.vipChoose
                    plansViewModelVipChoose = plansViewModel.vipChoose;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (plansViewModel != null) {
                    // read PlansViewModel.work
                    plansViewModelWork = plansViewModel.work;
                }
                updateRegistration(3, plansViewModelWork);


                if (plansViewModelWork != null) {
                    // read PlansViewModel.work.get()
                    plansViewModelWorkGet = plansViewModelWork.get();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, plansViewModelVipNameGet);
        }
        // The watcher is attached only on a full invalidate; it carries
        // mboundView1androidTextAttrChanged, which feeds edits back into vipName.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // The click bindings share the 0x30 mask with the command reads above, so each view
        // receives the command read in this same pass.
        if ((dirtyFlags & 0x30L) != 0) {

            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, plansViewModelVipChoose, false);
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, plansViewModelStudytarget, false);
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, plansViewModelSubmitClick, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, plansViewModelWorkGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, plansViewModelStudyTargetGet);
        }
        // Runs the included title's own pending bindings after this layout's views are set.
        executeBindingsOn(plansTitle);
    }
    /**
     * Called by the text watcher on each edit: reads the EditText's current string and stores it
     * in vipName, doing nothing when the view model or its field is null. The set marks 0x1 and
     * rebinds the same text, and the adapter's setText leaves the view alone when the text is
     * unchanged, so the round trip ends there.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of plansViewModel.vipName.get()
            //         is plansViewModel.vipName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // plansViewModel
            com.project.jxc.app.vip.custom.plans.PlansViewModel plansViewModel = mPlansViewModel;
            // plansViewModel.vipName != null
            boolean plansViewModelVipNameJavaLangObjectNull = false;
            // plansViewModel != null
            boolean plansViewModelJavaLangObjectNull = false;
            // plansViewModel.vipName
            androidx.databinding.ObservableField<java.lang.String> plansViewModelVipName = null;



            plansViewModelJavaLangObjectNull = (plansViewModel) != (null);
            if (plansViewModelJavaLangObjectNull) {


                plansViewModelVipName = plansViewModel.vipName;

                plansViewModelVipNameJavaLangObjectNull = (plansViewModelVipName) != (null);
                if (plansViewModelVipNameJavaLangObjectNull) {




                    plansViewModelVipName.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plansViewModel.vipName
        flag 1 (0x2L): plansViewModel.studyTarget
        flag 2 (0x4L): plansTitle
        flag 3 (0x8L): plansViewModel.work
        flag 4 (0x10L): plansViewModel
        flag 5 (0x20L): androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(android.widget.TextView, androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged, androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged, androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged, androidx.databinding.InverseBindingListener)
    flag mapping end*/
}
