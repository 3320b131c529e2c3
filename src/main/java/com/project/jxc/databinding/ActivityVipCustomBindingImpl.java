/*
 * Binds the VIP customisation screen layout to a HomeVipCoustomViewModel. Four text views and two
 * edit texts show the view model's ObservableField strings, two views receive its click commands,
 * and an included title layout is bound as a child. Field changes arrive through onFieldChange,
 * which sets one bit per field in mDirtyFlags and returns true so a rebind is scheduled.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose masks match. The phone and code edit texts also write back: their inverse listeners
 * copy typed text into the view model's fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.enjoytoday.shadow.ShadowLayout;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.home.classlibrary.HomeVipCoustomViewModel;
import com.project.jxc.app.ui.progress.ProgressBarView;

import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.binding.viewadapter.view.ViewAdapter;

/**
 * 会员定制界面
 */
public class ActivityVipCustomBindingImpl extends ActivityVipCustomBinding  {

    /**
     * Describes the single include: slot 11 of the 29-entry bindings array holds the layout_title
     * binding, placed under the root in slot 0.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 must equal the array size passed to mapBindings; every include and id slot has to
        // stay below it.
        sIncludes = new IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[] {"layout_title"},
            new int[] {11},
            new int[] {R.layout.layout_title});
        // Maps layout view ids to bindings-array slots so views without binding expressions can
        // still be captured; slots 0 to 9 and 11 are absent here because they hold the root, the
        // expression-bound views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_type_three_ll, 10);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.vip_background_iv, 13);
        sViewsWithIds.put(R.id.type_one_tv, 14);
        sViewsWithIds.put(R.id.look_coustom_info_btn, 15);
        sViewsWithIds.put(R.id.vip_study_ll, 16);
        sViewsWithIds.put(R.id.vip_background, 17);
        sViewsWithIds.put(R.id.stage_target, 18);
        sViewsWithIds.put(R.id.day_tv, 19);
        sViewsWithIds.put(R.id.year_month, 20);
        sViewsWithIds.put(R.id.level_tv, 21);
        sViewsWithIds.put(R.id.go_custom_list, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.complete_all_course, 24);
        sViewsWithIds.put(R.id.shadowLayout, 25);
        sViewsWithIds.put(R.id.study_iv, 26);
        sViewsWithIds.put(R.id.study_stute_tv, 27);
        sViewsWithIds.put(R.id.suspension_ll, 28);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Two-way: shows phone and sends edits back through mboundView6androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView6;
    /**
     * Two-way: shows verificationCode and sends edits back through
     * mboundView7androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView7;
    /**
     * Only receives the getVipClick command; no text is bound to it.
     */
    @NonNull
    private final TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of homeVipCoustomViewModel.phone.get()
            //         is homeVipCoustomViewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // homeVipCoustomViewModel
            HomeVipCoustomViewModel homeVipCoustomViewModel = mHomeVipCoustomViewModel;
            // homeVipCoustomViewModel != null
            boolean homeVipCoustomViewModelJavaLangObjectNull = false;
            // homeVipCoustomViewModel.phone
            ObservableField<String> homeVipCoustomViewModelPhone = null;
            // homeVipCoustomViewModel.phone != null
            boolean homeVipCoustomViewModelPhoneJavaLangObjectNull = false;



            // Typed text is dropped when no view model is set or its phone field is null; nothing
            // is kept to apply later.
            homeVipCoustomViewModelJavaLangObjectNull = (homeVipCoustomViewModel) != (null);
            if (homeVipCoustomViewModelJavaLangObjectNull) {


                homeVipCoustomViewModelPhone = homeVipCoustomViewModel.phone;

                homeVipCoustomViewModelPhoneJavaLangObjectNull = (homeVipCoustomViewModelPhone) != (null);
                if (homeVipCoustomViewModelPhoneJavaLangObjectNull) {




                    // Setting the field notifies this binding through registration slot 1, so flag
                    // 0x2 is set and executeBindings writes the text back; ObservableField.set
                    // notifies only on a changed value and setText skips identical text, so the
                    // round trip stops there.
                    homeVipCoustomViewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the phone listener, but for the code edit text into verificationCode;
     * registration slot 5 and flag 0x20 carry the change back.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of homeVipCoustomViewModel.verificationCode.get()
            //         is homeVipCoustomViewModel.verificationCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // homeVipCoustomViewModel
            HomeVipCoustomViewModel homeVipCoustomViewModel = mHomeVipCoustomViewModel;
            // homeVipCoustomViewModel != null
            boolean homeVipCoustomViewModelJavaLangObjectNull = false;
            // homeVipCoustomViewModel.verificationCode
            ObservableField<String> homeVipCoustomViewModelVerificationCode = null;
            // homeVipCoustomViewModel.verificationCode != null
            boolean homeVipCoustomViewModelVerificationCodeJavaLangObjectNull = false;



            // Without a view model or a verificationCode field the edit is not stored anywhere.
            homeVipCoustomViewModelJavaLangObjectNull = (homeVipCoustomViewModel) != (null);
            if (homeVipCoustomViewModelJavaLangObjectNull) {


                homeVipCoustomViewModelVerificationCode = homeVipCoustomViewModel.verificationCode;

                homeVipCoustomViewModelVerificationCodeJavaLangObjectNull = (homeVipCoustomViewModelVerificationCode) != (null);
                if (homeVipCoustomViewModelVerificationCodeJavaLangObjectNull) {




                    homeVipCoustomViewModelVerificationCode.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once and fills a 29-slot array with the tagged views,
     * the id-mapped views and the include binding; the private constructor then unpacks that
     * array.
     */
    public ActivityVipCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityVipCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding tracks, matching localFieldId cases 0
        // to 6 in onFieldChange; the remaining arguments fill the base class's view fields in its
        // constructor's order.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[24]
            , (TextView) bindings[19]
            , (ImageView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (ProgressBarView) bindings[23]
            , (NestedScrollView) bindings[12]
            , (ShadowLayout) bindings[25]
            , (TextView) bindings[18]
            , (ImageView) bindings[26]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (ImageView) bindings[17]
            , (ImageView) bindings[13]
            , (LayoutTitleBinding) bindings[11]
            , (LinearLayout) bindings[16]
            , (View) bindings[10]
            , (TextView) bindings[20]
            );
        // Each tag used to find a bound view is cleared once the view is captured.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.verificationCode.setTag(null);
        // Associates this binding with the root view so it can be looked up again from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * Sets the flags to bit 8 (0x100) only; every mask in executeBindings includes that bit, so
     * every view is refreshed and the text watchers are attached, which happens only on this bit.
     * The include is invalidated too, so it is refreshed in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        vipCustomTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when any bit of this binding is set or the included title still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipCustomTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.homeVipCoustomViewModel is accepted; any other id leaves state untouched and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.homeVipCoustomViewModel == variableId) {
            setHomeVipCoustomViewModel((HomeVipCoustomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 7 (0x80) makes every field block in executeBindings run again, moving the
     * listeners to the new model's fields and rebinding both commands; a null model clears the
     * texts and commands.
     */
    public void setHomeVipCoustomViewModel(@Nullable HomeVipCoustomViewModel HomeVipCoustomViewModel) {
        this.mHomeVipCoustomViewModel = HomeVipCoustomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.homeVipCoustomViewModel);
        super.requestRebind();
    }
    /**
     * Passed down so the included title observes the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vipCustomTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 to 5 for the view model fields, 6
     * for the include. A true result makes the library schedule a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeVipCoustomViewModelVipTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHomeVipCoustomViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHomeVipCoustomViewModelTotalStudyChapterNum((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeHomeVipCoustomViewModelAlreadyStudyChapterNum((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHomeVipCoustomViewModelChapterTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeHomeVipCoustomViewModelVerificationCode((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVipCustomTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which ObservableField reports on set, counts as a change; any other property
     * id returns false and leaves the flags alone.
     */
    private boolean onChangeHomeVipCoustomViewModelVipTitle(ObservableField<String> HomeVipCoustomViewModelVipTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A phone change sets bit 1 (0x2), which refreshes only mboundView6.
     */
    private boolean onChangeHomeVipCoustomViewModelPhone(ObservableField<String> HomeVipCoustomViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) refreshes only mboundView4.
     */
    private boolean onChangeHomeVipCoustomViewModelTotalStudyChapterNum(ObservableField<String> HomeVipCoustomViewModelTotalStudyChapterNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes only mboundView3.
     */
    private boolean onChangeHomeVipCoustomViewModelAlreadyStudyChapterNum(ObservableField<String> HomeVipCoustomViewModelAlreadyStudyChapterNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) refreshes only mboundView5.
     */
    private boolean onChangeHomeVipCoustomViewModelChapterTitle(ObservableField<String> HomeVipCoustomViewModelChapterTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes only mboundView7.
     */
    private boolean onChangeHomeVipCoustomViewModelVerificationCode(ObservableField<String> HomeVipCoustomViewModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bit 6; the include does its own rebinding through
     * executeBindingsOn.
     */
    private boolean onChangeVipCustomTitle(com.project.jxc.databinding.LayoutTitleBinding VipCustomTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // homeVipCoustomViewModel
        HomeVipCoustomViewModel homeVipCoustomViewModel = mHomeVipCoustomViewModel;
        // homeVipCoustomViewModel.verificationCode.get()
        String homeVipCoustomViewModelVerificationCodeGet = null;
        // homeVipCoustomViewModel.vipTitle.get()
        String homeVipCoustomViewModelVipTitleGet = null;
        // homeVipCoustomViewModel != null
        boolean homeVipCoustomViewModelJavaLangObjectNull = false;
        // homeVipCoustomViewModel.sendVerificationCode
        BindingCommand homeVipCoustomViewModelSendVerificationCode = null;
        // homeVipCoustomViewModel.alreadyStudyChapterNum.get()
        String homeVipCoustomViewModelAlreadyStudyChapterNumGet = null;
        // homeVipCoustomViewModel.getVipClick
        BindingCommand homeVipCoustomViewModelGetVipClick = null;
        // homeVipCoustomViewModel.phone
        ObservableField<String> homeVipCoustomViewModelPhone = null;
        // homeVipCoustomViewModel.chapterTitle.get()
        String homeVipCoustomViewModelChapterTitleGet = null;
        // homeVipCoustomViewModel.phone.get()
        String homeVipCoustomViewModelPhoneGet = null;
        // homeVipCoustomViewModel.totalStudyChapterNum
        ObservableField<String> homeVipCoustomViewModelTotalStudyChapterNum = null;
        // homeVipCoustomViewModel.totalStudyChapterNum.get()
        String homeVipCoustomViewModelTotalStudyChapterNumGet = null;
        // homeVipCoustomViewModel.alreadyStudyChapterNum
        ObservableField<String> homeVipCoustomViewModelAlreadyStudyChapterNum = null;
        // homeVipCoustomViewModel.chapterTitle
        ObservableField<String> homeVipCoustomViewModelChapterTitle = null;
        // homeVipCoustomViewModel.vipTitle
        ObservableField<String> homeVipCoustomViewModelVipTitle = null;
        // homeVipCoustomViewModel.verificationCode
        ObservableField<String> homeVipCoustomViewModelVerificationCode = null;

        // 0x1bf covers bits 0 to 5, 7 and 8, which is every bit except the include's bit 6, so a
        // title-only change skips all view model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // read homeVipCoustomViewModel != null
            homeVipCoustomViewModelJavaLangObjectNull = (homeVipCoustomViewModel) != (null);
            // read homeVipCoustomViewModel != null ? homeVipCoustomViewModel.sendVerificationCode : null
            homeVipCoustomViewModelSendVerificationCode = ((homeVipCoustomViewModelJavaLangObjectNull) ? (homeVipCoustomViewModel.sendVerificationCode) : (null));
            // read homeVipCoustomViewModel != null ? homeVipCoustomViewModel.getVipClick : null
            homeVipCoustomViewModelGetVipClick = ((homeVipCoustomViewModelJavaLangObjectNull) ? (homeVipCoustomViewModel.getVipClick) : (null));

            // Example: after a phone change the flags are 0x2. 0x2 & 0x181 is zero, so vipTitle is
            // not re-read, while 0x2 & 0x182 is non-zero, so only the phone block and the
            // mboundView6 text run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (homeVipCoustomViewModel != null) {
                        // read homeVipCoustomViewModel.vipTitle
                        homeVipCoustomViewModelVipTitle = homeVipCoustomViewModel.vipTitle;
                    }
                    // Moves the slot-0 listener to the current vipTitle field, or drops it when
                    // the model or field is null, so later changes arrive as localFieldId 0.
                    updateRegistration(0, homeVipCoustomViewModelVipTitle);


                    // With no model or field the value stays null, and setText then shows empty
                    // text.
                    if (homeVipCoustomViewModelVipTitle != null) {
                        // read homeVipCoustomViewModel.vipTitle.get()
                        homeVipCoustomViewModelVipTitleGet = homeVipCoustomViewModelVipTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (homeVipCoustomViewModel != null) {
                        // read homeVipCoustomViewModel.phone
                        homeVipCoustomViewModelPhone = homeVipCoustomViewModel.phone;
                    }
                    updateRegistration(1, homeVipCoustomViewModelPhone);


                    if (homeVipCoustomViewModelPhone != null) {
                        // read homeVipCoustomViewModel.phone.get()
                        homeVipCoustomViewModelPhoneGet = homeVipCoustomViewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (homeVipCoustomViewModel != null) {
                        // read homeVipCoustomViewModel.totalStudyChapterNum
                        homeVipCoustomViewModelTotalStudyChapterNum = homeVipCoustomViewModel.totalStudyChapterNum;
                    }
                    updateRegistration(2, homeVipCoustomViewModelTotalStudyChapterNum);


                    if (homeVipCoustomViewModelTotalStudyChapterNum != null) {
                        // read homeVipCoustomViewModel.totalStudyChapterNum.get()
                        homeVipCoustomViewModelTotalStudyChapterNumGet = homeVipCoustomViewModelTotalStudyChapterNum.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (homeVipCoustomViewModel != null) {
                        // read homeVipCoustomViewModel.alreadyStudyChapterNum
                        homeVipCoustomViewModelAlreadyStudyChapterNum = homeVipCoustomViewModel.alreadyStudyChapterNum;
                    }
                    updateRegistration(3, homeVipCoustomViewModelAlreadyStudyChapterNum);


                    if (homeVipCoustomViewModelAlreadyStudyChapterNum != null) {
                        // read homeVipCoustomViewModel.alreadyStudyChapterNum.get()
                        homeVipCoustomViewModelAlreadyStudyChapterNumGet = homeVipCoustomViewModelAlreadyStudyChapterNum.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (homeVipCoustomViewModel != null) {
                        // read homeVipCoustomViewModel.chapterTitle
                        homeVipCoustomViewModelChapterTitle = homeVipCoustomViewModel.chapterTitle;
                    }
                    updateRegistration(4, homeVipCoustomViewModelChapterTitle);


                    if (homeVipCoustomViewModelChapterTitle != null) {
                        // read homeVipCoustomViewModel.chapterTitle.get()
                        homeVipCoustomViewModelChapterTitleGet = homeVipCoustomViewModelChapterTitle.get();
                    }
            }
            // The verificationCode field uses registration slot 5, the one onFieldChange maps to
            // flag 0x20.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (homeVipCoustomViewModel != null) {
                        // read homeVipCoustomViewModel.verificationCode
                        homeVipCoustomViewModelVerificationCode = homeVipCoustomViewModel.verificationCode;
                    }
                    updateRegistration(5, homeVipCoustomViewModelVerificationCode);


                    if (homeVipCoustomViewModelVerificationCode != null) {
                        // read homeVipCoustomViewModel.verificationCode.get()
                        homeVipCoustomViewModelVerificationCodeGet = homeVipCoustomViewModelVerificationCode.get();
                    }
            }
        }
        // Each view is written only when its own field bit, the model bit 0x80 or the full-refresh
        // bit 0x100 is set.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, homeVipCoustomViewModelVipTitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, homeVipCoustomViewModelAlreadyStudyChapterNumGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, homeVipCoustomViewModelTotalStudyChapterNumGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, homeVipCoustomViewModelChapterTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, homeVipCoustomViewModelPhoneGet);
        }
        // Only a full refresh attaches the watchers, so they are installed once per invalidateAll
        // and not on every field change; each edit then runs the matching inverse listener.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, homeVipCoustomViewModelVerificationCodeGet);
        }
        // Commands change only with the model, so they are rebound only under bit 7 or 8; a null
        // model passes null commands.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView9, homeVipCoustomViewModelGetVipClick, false);
            ViewAdapter.onClickCommand(this.verificationCode, homeVipCoustomViewModelSendVerificationCode, false);
        }
        // The include's pending bindings run last, after this layout's views.
        executeBindingsOn(vipCustomTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeVipCoustomViewModel.vipTitle
        flag 1 (0x2L): homeVipCoustomViewModel.phone
        flag 2 (0x4L): homeVipCoustomViewModel.totalStudyChapterNum
        flag 3 (0x8L): homeVipCoustomViewModel.alreadyStudyChapterNum
        flag 4 (0x10L): homeVipCoustomViewModel.chapterTitle
        flag 5 (0x20L): homeVipCoustomViewModel.verificationCode
        flag 6 (0x40L): vipCustomTitle
        flag 7 (0x80L): homeVipCoustomViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
