/*
 * Keeps a two-mode login form in sync with a GoLoginViewModel in both directions. Four local field
 * ids watch the title binding and three view-model observables, and each id sets one bit in
 * mDirtyFlags; setGoLoginViewModel and invalidateAll set higher bits. executeBindings snapshots
 * and clears those bits, re-reads only the values whose bits are set, and writes them into the
 * views. A login type of 0 turns the password field into a six-character code entry and shows the
 * send-code view. Text typed into the two edit fields flows back into the phone and
 * verificationCode fields through listeners installed on a full pass.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.login.GoLoginViewModel;

import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.binding.viewadapter.view.ViewAdapter;

public class ActivityGoLoginBindingImpl extends ActivityGoLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the content container, 2 to 6 the views with binding
        // expressions, and 7 the layout_login_title included inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"layout_login_title"}, new int[] {7}, new int[] {R.layout.layout_login_title});
        // No id-only views exist, so every slot is found through the binding tags that mapBindings
        // reads.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Runs when the user edits userName and copies its text into goLoginViewModel.phone. It does
     * nothing if the model or that field is null. The model is read at call time, so this listener
     * follows a model swapped in later without being reinstalled.
     */
    private InverseBindingListener userNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of goLoginViewModel.phone.get()
            //         is goLoginViewModel.phone.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userName);
            // localize variables for thread safety
            // goLoginViewModel
            GoLoginViewModel goLoginViewModel = mGoLoginViewModel;
            // goLoginViewModel.phone
            ObservableField<String> goLoginViewModelPhone = null;
            // goLoginViewModel != null
            boolean goLoginViewModelJavaLangObjectNull = false;
            // goLoginViewModel.phone != null
            boolean goLoginViewModelPhoneJavaLangObjectNull = false;

            goLoginViewModelJavaLangObjectNull = (goLoginViewModel) != (null);
            if (goLoginViewModelJavaLangObjectNull) {

                goLoginViewModelPhone = goLoginViewModel.phone;

                goLoginViewModelPhoneJavaLangObjectNull = (goLoginViewModelPhone) != (null);
                if (goLoginViewModelPhoneJavaLangObjectNull) {

                    goLoginViewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the userPassword text into goLoginViewModel.verificationCode, the same field
     * executeBindings writes back into userPassword. In both login modes, that one field carries
     * whatever is typed there.
     */
    private InverseBindingListener userPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of goLoginViewModel.verificationCode.get()
            //         is goLoginViewModel.verificationCode.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userPassword);
            // localize variables for thread safety
            // goLoginViewModel != null
            boolean goLoginViewModelJavaLangObjectNull = false;
            // goLoginViewModel
            GoLoginViewModel goLoginViewModel = mGoLoginViewModel;
            // goLoginViewModel.verificationCode != null
            boolean goLoginViewModelVerificationCodeJavaLangObjectNull = false;
            // goLoginViewModel.verificationCode
            ObservableField<String> goLoginViewModelVerificationCode = null;

            goLoginViewModelJavaLangObjectNull = (goLoginViewModel) != (null);
            if (goLoginViewModelJavaLangObjectNull) {

                goLoginViewModelVerificationCode = goLoginViewModel.verificationCode;

                goLoginViewModelVerificationCodeJavaLangObjectNull = (goLoginViewModelVerificationCode) != (null);
                if (goLoginViewModelVerificationCodeJavaLangObjectNull) {

                    goLoginViewModelVerificationCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 title, 0x2 verificationCode, 0x4 phone, 0x8 loginTypeObs, 0x10 view model
     * variable, 0x20 full invalidate. The constructor's invalidateAll replaces the -1 with 0x20
     * straight away.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the cases in onFieldChange: 0 title, 1 verificationCode, 2
        // phone, 3 loginTypeObs. The casts follow the base constructor's parameter order, not the
        // slot numbers.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[1]
            , (LayoutLoginTitleBinding) bindings[7]
            , (TextView) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears each view's binding tag now that mapBindings has located it.
        this.contentLl.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.userName.setTag(null);
        this.userPassword.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full pass, because every mask tested in executeBindings
                // contains it; for example, 0x32 & 0x20 and 0x38 & 0x20 are both nonzero. It is
                // also the only bit that installs the text watchers.
                mDirtyFlags = 0x20L;
        }
        // The included title is invalidated too, so it redraws in the same pass.
        goLoginTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the included title also counts as pending here.
        if (goLoginTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.goLoginViewModel == variableId) {
            setGoLoginViewModel((GoLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoLoginViewModel(@Nullable GoLoginViewModel goLoginViewModel) {
        this.mGoLoginViewModel = goLoginViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read every value of the new model, because it
            // appears in the 0x30, 0x32, 0x34 and 0x38 masks. It is not 0x20, so the existing text
            // watchers stay in place.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's BR.goLoginViewModel property about the swap before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.goLoginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        goLoginTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under a local field id fires. Returning true means
        // the view needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoLoginTitle((LayoutLoginTitleBinding) object, fieldId);
            case 1 :
                return onChangeGoLoginViewModelVerificationCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeGoLoginViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeGoLoginViewModelLoginTypeObs((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoLoginTitle(LayoutLoginTitleBinding GoLoginTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoLoginViewModelVerificationCode(ObservableField<String> GoLoginViewModelVerificationCode, int fieldId) {
        // Only BR._all counts, which is what ObservableField reports from set(). Any new
        // verificationCode value therefore sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoLoginViewModelPhone(ObservableField<String> GoLoginViewModelPhone, int fieldId) {
        // A new phone value sets 0x4, which only matches the 0x34 masks, so just userName's text
        // is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoLoginViewModelLoginTypeObs(ObservableField<Integer> GoLoginViewModelLoginTypeObs, int fieldId) {
        // A new login type sets 0x8, which re-runs the mode-dependent title, hint, max length and
        // visibility.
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
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits, which are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once, so the whole pass works on a single instance.
        GoLoginViewModel goLoginViewModel = mGoLoginViewModel;
        BindingCommand goLoginViewModelLoginOnClickCommand = null;
        BindingCommand goLoginViewModelSendVerificationCode = null;
        ObservableField<String> goLoginViewModelVerificationCode = null;
        String goLoginViewModelVerificationCodeGet = null;
        ObservableField<String> goLoginViewModelPhone = null;
        String goLoginViewModelPhoneGet = null;
        ObservableField<Integer> goLoginViewModelLoginTypeObs = null;
        Integer goLoginViewModelLoginTypeObsGet = null;
        boolean goLoginViewModelLoginTypeObsInt0 = false;
        int userPasswordMaxLength = 0;
        int verificationCodeVisibility = 0;
        String loginTypeTitle = null;
        String userPasswordHint = null;

        // 0x3e is every bit except the title's 0x1. A title-only change therefore skips all
        // view-model reads and just binds the title at the end.
        if ((dirtyFlags & 0x3eL) != 0) {

            // The commands are plain fields, not observables, so they are re-read only when the
            // model changes or on a full pass.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (goLoginViewModel != null) {
                        // read goLoginViewModel.loginOnClickCommand
                        goLoginViewModelLoginOnClickCommand = goLoginViewModel.loginOnClickCommand;
                        // read goLoginViewModel.sendVerificationCode
                        goLoginViewModelSendVerificationCode = goLoginViewModel.sendVerificationCode;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (goLoginViewModel != null) {
                        // read goLoginViewModel.verificationCode
                        goLoginViewModelVerificationCode = goLoginViewModel.verificationCode;
                    }
                    // updateRegistration moves the listener for id 1 from any previous field to
                    // the current one, or removes it when the field is null. Later set() calls on
                    // this field then reach onFieldChange.
                    updateRegistration(1, goLoginViewModelVerificationCode);
                    if (goLoginViewModelVerificationCode != null) {
                        // read goLoginViewModel.verificationCode.get()
                        goLoginViewModelVerificationCodeGet = goLoginViewModelVerificationCode.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (goLoginViewModel != null) {
                        // read goLoginViewModel.phone
                        goLoginViewModelPhone = goLoginViewModel.phone;
                    }
                    // The same re-registration for id 2 keeps phone changes arriving as bit 0x4.
                    updateRegistration(2, goLoginViewModelPhone);
                    if (goLoginViewModelPhone != null) {
                        // read goLoginViewModel.phone.get()
                        goLoginViewModelPhoneGet = goLoginViewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (goLoginViewModel != null) {
                        // read goLoginViewModel.loginTypeObs
                        goLoginViewModelLoginTypeObs = goLoginViewModel.loginTypeObs;
                    }
                    // With a null model or a null loginTypeObs, the Integer below stays null and
                    // safeUnbox turns it into 0, so the form falls back to the type-0 layout.
                    updateRegistration(3, goLoginViewModelLoginTypeObs);

                if (goLoginViewModelLoginTypeObs != null) {
                    // read goLoginViewModel.loginTypeObs.get()
                    goLoginViewModelLoginTypeObsGet = goLoginViewModelLoginTypeObs.get();
                }

                // safeUnbox(goLoginViewModel.loginTypeObs.get()) == 0 selects the verification code login
                goLoginViewModelLoginTypeObsInt0 = ViewDataBinding.safeUnbox(goLoginViewModelLoginTypeObsGet) == 0;
            // These extra bits only record the chosen branch in the local copy of the flags. They
            // are never written back to mDirtyFlags.
            if((dirtyFlags & 0x38L) != 0) {
                if(goLoginViewModelLoginTypeObsInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // Worked case: a type of 0 gives max length 6, a visible verificationCode view,
                // the phone_number_login title and the please_input_verification_code hint. Any
                // other value, such as 1, gives 16, GONE, verification_code_login and
                // please_password.
                userPasswordMaxLength = goLoginViewModelLoginTypeObsInt0 ? 6 : 16;
                verificationCodeVisibility = goLoginViewModelLoginTypeObsInt0 ? View.VISIBLE : View.GONE;
                loginTypeTitle = this.mboundView2.getResources().getString(goLoginViewModelLoginTypeObsInt0 ? R.string.phone_number_login : R.string.verification_code_login);
                userPasswordHint = this.userPassword.getResources().getString(goLoginViewModelLoginTypeObsInt0 ? R.string.please_input_verification_code : R.string.please_password);
            }
        }
        // Click commands are rebound only when the model changes or on a full pass.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.loginBtn, goLoginViewModelLoginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.verificationCode, goLoginViewModelSendVerificationCode, false);
        }
        // The title text, hint, max length and visibility all change together, only when the login
        // type, the model or a full invalidate calls for it.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, loginTypeTitle);
            this.userPassword.setHint(userPasswordHint);
            TextViewBindingAdapter.setMaxLength(this.userPassword, userPasswordMaxLength);
            this.verificationCode.setVisibility(verificationCodeVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.userName, goLoginViewModelPhoneGet);
        }
        // Watchers are attached only on a full pass. Because they look up the current model on
        // each edit, a later setGoLoginViewModel does not need to replace them.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.userName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userPasswordandroidTextAttrChanged);
        }
        // userPassword shows the verificationCode field, which is refreshed when that field, the
        // model or a full invalidate is dirty.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.userPassword, goLoginViewModelVerificationCodeGet);
        }
        // The included title is bound last, after this layout's own views.
        executeBindingsOn(goLoginTitle);
    }
}
