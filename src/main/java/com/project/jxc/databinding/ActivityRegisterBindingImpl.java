/*
 * Binds the register screen to a RegisterViewModel in both directions. executeBindings copies the
 * verificationCode, phoneNum and password fields into three EditTexts and wires two click
 * commands, while three InverseBindingListeners copy what the user types back into those fields.
 * setRegisterViewModel and onFieldChange set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings, which clears the bits under a lock and rewrites only the matching views. The
 * included title binding is invalidated, checked, given the lifecycle owner and executed
 * alongside.
 */
package com.project.jxc.databinding;

import android.view.View;

import com.project.jxc.BR;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The root, in slot 0, includes layout_title, and that binding goes to
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {com.project.jxc.R.layout.layout_title});
        // The password toggle frame and its icon are located by id into slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.password_show_hide, 7);
        sViewsWithIds.put(com.project.jxc.R.id.show_hide_iv, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the verification-code EditText's text changes and writes that text into
        // registerViewModel.verificationCode. When the model or that field is null, the typed text
        // stays only in the EditText.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.verificationCode
            //         is registerViewModel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // registerViewModel.verificationCode
            androidx.databinding.ObservableField<java.lang.String> registerViewModelVerificationCode = null;
            // registerViewModel
            com.project.jxc.app.login.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel.verificationCode != null
            boolean registerViewModelVerificationCodeJavaLangObjectNull = false;



            // The model is read at the moment of the event, so after setRegisterViewModel this
            // listener writes into the new model without being reattached.
            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelVerificationCode = registerViewModel.verificationCode;

                registerViewModelVerificationCodeJavaLangObjectNull = (registerViewModelVerificationCode) != (null);
                if (registerViewModelVerificationCodeJavaLangObjectNull) {




                    // Setting the field notifies its listener (local id 1). That sets bit 0x2, and
                    // the next executeBindings pass writes the same text back into input.
                    registerViewModelVerificationCode.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the password EditText, writing into registerViewModel.password.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.password
            //         is registerViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // registerViewModel
            com.project.jxc.app.login.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.password
            androidx.databinding.ObservableField<java.lang.String> registerViewModelPassword = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel.password != null
            boolean registerViewModelPasswordJavaLangObjectNull = false;



            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelPassword = registerViewModel.password;

                registerViewModelPasswordJavaLangObjectNull = (registerViewModelPassword) != (null);
                if (registerViewModelPasswordJavaLangObjectNull) {




                    // Notifies local field 3, so bit 0x8 is set and inputPassword is rewritten on
                    // the next pass.
                    registerViewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the phone-number EditText, writing into registerViewModel.phoneNum.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.phoneNum
            //         is registerViewModel.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhoneNumber);
            // registerViewModel.phoneNum != null
            boolean registerViewModelPhoneNumJavaLangObjectNull = false;
            // registerViewModel
            com.project.jxc.app.login.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> registerViewModelPhoneNum = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;



            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelPhoneNum = registerViewModel.phoneNum;

                registerViewModelPhoneNumJavaLangObjectNull = (registerViewModelPhoneNum) != (null);
                if (registerViewModelPhoneNumJavaLangObjectNull) {




                    // Notifies local field 2, so bit 0x4 is set and inputPhoneNumber is rewritten.
                    registerViewModelPhoneNum.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 9 slots using sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: 0 for the title and 1 to 3 for the three text fields, as in
        // onFieldChange. The order must match ActivityRegisterBinding's constructor: slot 2 is
        // input, 4 is inputPassword, 1 is inputPhoneNumber, 7 is passwordShowHide, 5 is
        // registerOrResetPass, 6 is registerTitle, 3 is sendVerificationCode and 8 is showHideIv.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags on the root and on the bound views. setRootTag then ties the root view
        // to this binding.
        this.input.setTag(null);
        this.inputPassword.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerOrResetPass.setTag(null);
        this.sendVerificationCode.setTag(null);
        setRootTag(root);
        // The full invalidation makes the first pass set all three texts, both commands and the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that attaches the three text watchers. It is also part of
                // every mask in executeBindings (0x30, 0x32, 0x34 and 0x38), so everything is
                // rewritten.
                mDirtyFlags = 0x20L;
        }
        // The title keeps its own dirty state and has to be invalidated separately.
        registerTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any bit of this binding is set, or when the included title
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.registerViewModel. A value of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.registerViewModel == variableId) {
            setRegisterViewModel((com.project.jxc.app.login.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterViewModel(com.project.jxc.app.login.register.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // 0x10 makes executeBindings re-read both commands and all three fields, and moves the
            // field listeners onto the new model. It leaves the text watchers alone, because they
            // are keyed to 0x20 only.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.registerViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title follows the same lifecycle.
        registerTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 come from updateRegistration in executeBindings, and 0 is the included title.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterTitle(com.project.jxc.databinding.LayoutTitleBinding RegisterTitle, int fieldId) {
        // Sets 0x1, which no mask in executeBindings contains. The pass this triggers only runs
        // executeBindingsOn(registerTitle).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelVerificationCode(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelVerificationCode, int fieldId) {
        // Only BR._all, the id an ObservableField reports when it changes, marks the field dirty.
        // Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPassword(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelPassword, int fieldId) {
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
        // mDirtyFlags starts with every bit set, and the constructor's invalidateAll narrows it to
        // 0x20. It is only touched inside synchronized(this).
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock the setters use. A change during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> registerViewModelVerificationCode = null;
        java.lang.String registerViewModelVerificationCodeGet = null;
        java.lang.String registerViewModelPhoneNumGet = null;
        java.lang.String registerViewModelPasswordGet = null;
        com.project.jxc.app.login.register.RegisterViewModel registerViewModel = mRegisterViewModel;
        me.spark.mvvm.binding.command.BindingCommand registerViewModelSendVerificationCode = null;
        me.spark.mvvm.binding.command.BindingCommand registerViewModelRegisterClick = null;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelPassword = null;

        // 0x3e is every bit except the title's 0x1, so a title-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0x3eL) != 0) {


                // Commands are read only for a new model or a full invalidation. Example: after
                // setRegisterViewModel (0x10), all four blocks run, while a password edit (0x8)
                // runs only the 0x38 block.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (registerViewModel != null) {
                            // read registerViewModel.sendVerificationCode
                            registerViewModelSendVerificationCode = registerViewModel.sendVerificationCode;
                            // read registerViewModel.registerClick
                            registerViewModelRegisterClick = registerViewModel.registerClick;
                        }
                }

                if ((dirtyFlags & 0x32L) != 0) {

                        if (registerViewModel != null) {
                            // read registerViewModel.verificationCode
                            registerViewModelVerificationCode = registerViewModel.verificationCode;
                        }
                        // Runs with a null field too, which removes any listener left on an old
                        // model's field.
                        updateRegistration(1, registerViewModelVerificationCode);


                        if (registerViewModelVerificationCode != null) {
                            // read registerViewModel.verificationCode.get()
                            registerViewModelVerificationCodeGet = registerViewModelVerificationCode.get();
                        }
                }

                if ((dirtyFlags & 0x34L) != 0) {

                        if (registerViewModel != null) {
                            // read registerViewModel.phoneNum
                            registerViewModelPhoneNum = registerViewModel.phoneNum;
                        }
                        updateRegistration(2, registerViewModelPhoneNum);


                        if (registerViewModelPhoneNum != null) {
                            // read registerViewModel.phoneNum.get()
                            registerViewModelPhoneNumGet = registerViewModelPhoneNum.get();
                        }
                }

                if ((dirtyFlags & 0x38L) != 0) {

                        if (registerViewModel != null) {
                            // read registerViewModel.password
                            registerViewModelPassword = registerViewModel.password;
                        }
                        updateRegistration(3, registerViewModelPassword);


                        if (registerViewModelPassword != null) {
                            // read registerViewModel.password.get()
                            registerViewModelPasswordGet = registerViewModelPassword.get();
                        }
                }
        }
        // Each text is written under the same mask that read it, so only the changed field's
        // EditText is touched. With no model or field, the text passed is null.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, registerViewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only under 0x20, so field changes and model swaps do not
            // attach them again. They reach the current model through mRegisterViewModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, registerViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneNumber, registerViewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both commands come from the model and are null when no model is set.
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.registerOrResetPass, registerViewModelRegisterClick, false);
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sendVerificationCode, registerViewModelSendVerificationCode, false);
        }
        // Runs the included title's own pending bindings after this layout's views.
        executeBindingsOn(registerTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerTitle
        flag 1 (0x2L): registerViewModel.verificationCode
        flag 2 (0x4L): registerViewModel.phoneNum
        flag 3 (0x8L): registerViewModel.password
        flag 4 (0x10L): registerViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
