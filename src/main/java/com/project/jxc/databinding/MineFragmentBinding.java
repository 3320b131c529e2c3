/*
 * Abstract base for the binding of the mine_fragment layout. It exposes ten views as final fields
 * and the MineViewModel variable, and provides static inflate and bind factories. The factories
 * without a component pass DataBindingUtil.getDefaultComponent() to the Object-typed overloads.
 * Those overloads inflate R.layout.mine_fragment through inflateInternal, or bind an existing view
 * by that layout id. Subclasses implement setMineViewModel and pass the views into the
 * constructor.
 */
package com.project.jxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.R;
import com.project.jxc.app.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLl;

  @NonNull
  public final LinearLayout accountManagerLl;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final LinearLayout contractLl;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final LinearLayout myExercise;

  @NonNull
  public final LinearLayout newWordLl;

  @NonNull
  public final TextView nickName;

  @Bindable
  protected MineViewModel mMineViewModel;

  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLl, LinearLayout accountManagerLl, LinearLayout commentLl,
      LinearLayout contractLl, View fakeStatusBar, ImageView headerIv, LinearLayout headerLl,
      LinearLayout myExercise, LinearLayout newWordLl, TextView nickName) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track. After the base is
    // set up, each view argument is stored in its field as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLl = aboutLl;
    this.accountManagerLl = accountManagerLl;
    this.commentLl = commentLl;
    this.contractLl = contractLl;
    this.fakeStatusBar = fakeStatusBar;
    this.headerIv = headerIv;
    this.headerLl = headerLl;
    this.myExercise = myExercise;
    this.newWordLl = newWordLl;
    this.nickName = nickName;
  }

  /**
   * Each subclass decides how the view model is stored and which views it updates.
   */
  public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);

  @Nullable
  public MineViewModel getMineViewModel() {
    return mMineViewModel;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is true and root is not null the inflated view is
    // added to root. A non-null root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_fragment under the given parent and returns the
    // binding cast to this type.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root element are not applied, and the view
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    // This is meant for a view that already exists and was inflated from mine_fragment, such as
    // one inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's layout is mine_fragment, the id passed here.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
