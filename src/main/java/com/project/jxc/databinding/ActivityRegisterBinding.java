/*
 * Declares the register screen's binding: public final references to its edit fields, buttons,
 * password toggle and included title binding, plus the RegisterViewModel it is bound to. Static
 * factories either inflate R.layout.activity_register or bind a view that is already inflated.
 * setRegisterViewModel is left abstract, so the concrete binding decides how a new model is stored
 * and rebound.
 */
package com.project.jxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.R;
import com.project.jxc.app.login.register.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  public final EditText input;

  public final EditText inputPassword;

  public final EditText inputPhoneNumber;

  public final FrameLayout passwordShowHide;

  public final TextView registerOrResetPass;

  public final LayoutTitleBinding registerTitle;

  public final TextView sendVerificationCode;

  public final ImageView showHideIv;

  /**
   * Changed only through setRegisterViewModel. getRegisterViewModel returns it as is, which is
   * null until a model is set.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, EditText inputPassword, EditText inputPhoneNumber,
      FrameLayout passwordShowHide, TextView registerOrResetPass,
      LayoutTitleBinding registerTitle, TextView sendVerificationCode, ImageView showHideIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputPassword = inputPassword;
    this.inputPhoneNumber = inputPhoneNumber;
    this.passwordShowHide = passwordShowHide;
    this.registerOrResetPass = registerOrResetPass;
    this.registerTitle = registerTitle;
    // Links the included title binding to this one as its containing binding.
    setContainedBinding(this.registerTitle);
    this.sendVerificationCode = sendVerificationCode;
    this.showHideIv = showHideIv;
  }

  public abstract void setRegisterViewModel(RegisterViewModel registerViewModel);

  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot works as in LayoutInflater: when it is true, the inflated layout is added to
    // root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the inflated view is not attached to anything.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(View view, Object component) {
    // view is expected to be the root of an inflated activity_register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
