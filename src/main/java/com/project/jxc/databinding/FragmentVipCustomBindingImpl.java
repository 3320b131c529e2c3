/*
 * Keeps the VIP custom page and VipCoustomViewModel in step in both directions. Each of the
 * model's six string ObservableFields is registered under local id 0 to 5 and owns the dirty bit
 * of that number; bit 6 marks a new model and bit 7 a full invalidate. onFieldChange, the setter
 * and invalidateAll raise bits and request a rebind, and executeBindings snapshots and clears the
 * flags, then reruns only the branches whose mask meets them. Text typed in the two EditTexts goes
 * back into the model through two inverse listeners, and two click commands from the model are
 * attached to mboundView8 and the verificationCode view.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.enjoytoday.shadow.ShadowLayout;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.ui.progress.ProgressBarView;
import com.project.jxc.app.vip.custom.VipCoustomViewModel;

import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.binding.viewadapter.view.ViewAdapter;

/**
 * VIP 定制页 (tab): binds the study texts, the claim form's two-way phone and code fields and its
 * two buttons to VipCoustomViewModel (vipCoustomViewModel, 55).
 */
public class FragmentVipCustomBindingImpl extends FragmentVipCustomBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are indices in the array mapBindings returns; 9 to 24
        // follow the constructor's own slots 0 to 8, which hold the root, mboundView1 to 6 and 8,
        // and verificationCode at 7.
        sViewsWithIds.put(R.id.vip_type_three_ll, 9);
        sViewsWithIds.put(R.id.vip_background_iv, 10);
        sViewsWithIds.put(R.id.type_one_tv, 11);
        sViewsWithIds.put(R.id.look_coustom_info_btn, 12);
        sViewsWithIds.put(R.id.vip_study_ll, 13);
        sViewsWithIds.put(R.id.vip_background, 14);
        sViewsWithIds.put(R.id.stage_target, 15);
        sViewsWithIds.put(R.id.day_tv, 16);
        sViewsWithIds.put(R.id.year_month, 17);
        sViewsWithIds.put(R.id.level_tv, 18);
        sViewsWithIds.put(R.id.go_custom_list, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.complete_all_course, 21);
        sViewsWithIds.put(R.id.shadowLayout, 22);
        sViewsWithIds.put(R.id.study_iv, 23);
        sViewsWithIds.put(R.id.suspension_ll, 24);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final TextView mboundView8;
    // Inverse Binding Event Handlers: typed text goes back into vipCoustomViewModel.phone
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings has installed the watcher, reading the
            // EditText's text as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            VipCoustomViewModel vipCoustomViewModel = mVipCoustomViewModel;
            // With no model or no phone field, the typed text is dropped; otherwise a notifying
            // set() reaches the phone registration, raising flag 1 and rerunning the phone branch.
            if (vipCoustomViewModel != null && vipCoustomViewModel.phone != null) {
                vipCoustomViewModel.phone.set(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers: typed text goes back into vipCoustomViewModel.verificationCode
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the same path as the phone listener, for mboundView6: the text goes into
            // verificationCode, whose registration raises flag 5.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            VipCoustomViewModel vipCoustomViewModel = mVipCoustomViewModel;
            if (vipCoustomViewModel != null && vipCoustomViewModel.verificationCode != null) {
                vipCoustomViewModel.verificationCode.set(callbackArg_0);
            }
        }
    };

    public FragmentVipCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 slots are indices 0 to 24, the highest being suspension_ll at 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentVipCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are observed, the view model's six ObservableFields.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[21]
            , (TextView) bindings[16]
            , (ImageView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (ProgressBarView) bindings[20]
            , (ShadowLayout) bindings[22]
            , (TextView) bindings[15]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[13]
            , (View) bindings[9]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // verificationCode is slot 7 and went to the base class, so its tag is cleared through the
        // public field.
        this.verificationCode.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with bit
        // 7 alone. Since each mask includes that bit, the first pass runs every branch even with
        // no model: the texts get null and the click commands passed are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 installs the text watchers once; the model flags come from the setter.
                mDirtyFlags = 0x80L;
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.vipCoustomViewModel == variableId) {
            setVipCoustomViewModel((VipCoustomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipCoustomViewModel(@Nullable VipCoustomViewModel VipCoustomViewModel) {
        // The field is written before the bit is raised, so the pass that answers the bit reads
        // the new model.
        this.mVipCoustomViewModel = VipCoustomViewModel;
        synchronized(this) {
            // Bit 6 is in every mask except the watcher one, so all six texts and both commands
            // are rebound and each registration moves to the new model's fields; a null model
            // drops all six registrations.
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing this binding's @Bindable property hear of the new model before
        // the rebind is requested.
        notifyPropertyChanged(BR.vipCoustomViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a set() of the whole ObservableField; the local id is its flag bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: a set() on alreadyStudyChapterNum arrives as local id 3 and raises
                    // 1L << 3 = 0x8, which among the masks only 0xc8 contains.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other local id, or a change reported for a single property, is ignored and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits raised while the pass runs survive
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch in this pass uses the same model, even if the setter runs
        // meanwhile.
        VipCoustomViewModel vipCoustomViewModel = mVipCoustomViewModel;
        String vipCoustomViewModelVipTitleGet = null;
        String vipCoustomViewModelPhoneGet = null;
        String vipCoustomViewModelTotalStudyChapterNumGet = null;
        String vipCoustomViewModelAlreadyStudyChapterNumGet = null;
        String vipCoustomViewModelChapterTitleGet = null;
        String vipCoustomViewModelVerificationCodeGet = null;
        BindingCommand vipCoustomViewModelSendVerificationCode = null;
        BindingCommand vipCoustomViewModelGetVipClick = null;

        // Each field's mask is its own bit plus the view model bit (0x40) and the full bit (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> vipCoustomViewModelVipTitle = vipCoustomViewModel != null ? vipCoustomViewModel.vipTitle : null;
            // Watches the current vipTitle under local id 0, replacing whatever was watched there
            // before; a null field drops the watch.
            updateRegistration(0, vipCoustomViewModelVipTitle);
            if (vipCoustomViewModelVipTitle != null) {
                vipCoustomViewModelVipTitleGet = vipCoustomViewModelVipTitle.get();
            }
            // When the model or field is missing, null is passed and the view is left without
            // text.
            TextViewBindingAdapter.setText(this.mboundView1, vipCoustomViewModelVipTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<String> vipCoustomViewModelPhone = vipCoustomViewModel != null ? vipCoustomViewModel.phone : null;
            // Phone is shown here and written back by the mboundView5 listener; setText leaves the
            // view alone when the text is unchanged, so that round trip ends after one pass.
            updateRegistration(1, vipCoustomViewModelPhone);
            if (vipCoustomViewModelPhone != null) {
                vipCoustomViewModelPhoneGet = vipCoustomViewModelPhone.get();
            }
            TextViewBindingAdapter.setText(this.mboundView5, vipCoustomViewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<String> vipCoustomViewModelTotalStudyChapterNum = vipCoustomViewModel != null ? vipCoustomViewModel.totalStudyChapterNum : null;
            updateRegistration(2, vipCoustomViewModelTotalStudyChapterNum);
            if (vipCoustomViewModelTotalStudyChapterNum != null) {
                vipCoustomViewModelTotalStudyChapterNumGet = vipCoustomViewModelTotalStudyChapterNum.get();
            }
            // totalStudyChapterNum goes to mboundView3 and alreadyStudyChapterNum, below, to
            // mboundView2, so view numbers do not follow field order.
            TextViewBindingAdapter.setText(this.mboundView3, vipCoustomViewModelTotalStudyChapterNumGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<String> vipCoustomViewModelAlreadyStudyChapterNum = vipCoustomViewModel != null ? vipCoustomViewModel.alreadyStudyChapterNum : null;
            updateRegistration(3, vipCoustomViewModelAlreadyStudyChapterNum);
            if (vipCoustomViewModelAlreadyStudyChapterNum != null) {
                vipCoustomViewModelAlreadyStudyChapterNumGet = vipCoustomViewModelAlreadyStudyChapterNum.get();
            }
            TextViewBindingAdapter.setText(this.mboundView2, vipCoustomViewModelAlreadyStudyChapterNumGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<String> vipCoustomViewModelChapterTitle = vipCoustomViewModel != null ? vipCoustomViewModel.chapterTitle : null;
            updateRegistration(4, vipCoustomViewModelChapterTitle);
            if (vipCoustomViewModelChapterTitle != null) {
                vipCoustomViewModelChapterTitleGet = vipCoustomViewModelChapterTitle.get();
            }
            TextViewBindingAdapter.setText(this.mboundView4, vipCoustomViewModelChapterTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableField<String> vipCoustomViewModelVerificationCode = vipCoustomViewModel != null ? vipCoustomViewModel.verificationCode : null;
            // Local id 5 ties this watch to bit 0x20, the bit raised when the mboundView6 listener
            // sets the code.
            updateRegistration(5, vipCoustomViewModelVerificationCode);
            if (vipCoustomViewModelVerificationCode != null) {
                vipCoustomViewModelVerificationCodeGet = vipCoustomViewModelVerificationCode.get();
            }
            TextViewBindingAdapter.setText(this.mboundView6, vipCoustomViewModelVerificationCodeGet);
        }
        // The watchers are installed only on a full invalidate, so they never stack.
        if ((dirtyFlags & 0x80L) != 0) {
            // With the three plain callbacks null, only the inverse listener acts, and it is
            // called on each text change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // The commands only change with the view model; a null model passes null commands.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (vipCoustomViewModel != null) {
                vipCoustomViewModelSendVerificationCode = vipCoustomViewModel.sendVerificationCode;
                vipCoustomViewModelGetVipClick = vipCoustomViewModel.getVipClick;
            }
            // Mask 0xc0 holds only bits 6 and 7, so a change to any of the six fields never
            // re-attaches these click handlers.
            ViewAdapter.onClickCommand(this.mboundView8, vipCoustomViewModelGetVipClick, false);
            ViewAdapter.onClickCommand(this.verificationCode, vipCoustomViewModelSendVerificationCode, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipCoustomViewModel.vipTitle
        flag 1 (0x2L): vipCoustomViewModel.phone
        flag 2 (0x4L): vipCoustomViewModel.totalStudyChapterNum
        flag 3 (0x8L): vipCoustomViewModel.alreadyStudyChapterNum
        flag 4 (0x10L): vipCoustomViewModel.chapterTitle
        flag 5 (0x20L): vipCoustomViewModel.verificationCode
        flag 6 (0x40L): vipCoustomViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
