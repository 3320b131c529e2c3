/*
 * Declares typed handles for the VIP custom screen: each view with an id is a public final field,
 * the included title layout is a nested LayoutTitleBinding, and a bindable slot holds the
 * HomeVipCoustomViewModel. Subclasses receive the views through the constructor and implement the
 * model setter. Every static inflate and bind method ends in ViewDataBinding's internal inflate or
 * bind with the activity_vip_custom layout id. They use DataBindingUtil's default component unless
 * a component is given.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.enjoytoday.shadow.ShadowLayout;

import com.project.jxc.R;
import com.project.jxc.app.home.classlibrary.HomeVipCoustomViewModel;
import com.project.jxc.app.ui.progress.ProgressBarView;

public abstract class ActivityVipCustomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout completeAllCourse;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final ImageView goCustomList;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView lookCoustomInfoBtn;

  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView stageTarget;

  @NonNull
  public final ImageView studyIv;

  @NonNull
  public final TextView studyStuteTv;

  @NonNull
  public final LinearLayout suspensionLl;

  @NonNull
  public final TextView typeOneTv;

  @NonNull
  public final TextView verificationCode;

  @NonNull
  public final ImageView vipBackground;

  @NonNull
  public final ImageView vipBackgroundIv;

  @NonNull
  public final LayoutTitleBinding vipCustomTitle;

  @NonNull
  public final LinearLayout vipStudyLl;

  @NonNull
  public final View vipTypeThreeLl;

  @NonNull
  public final TextView yearMonth;

  @Bindable
  protected HomeVipCoustomViewModel mHomeVipCoustomViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityVipCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout completeAllCourse, TextView dayTv, ImageView goCustomList, TextView levelTv,
      TextView lookCoustomInfoBtn, ProgressBarView progressBar, NestedScrollView scrollView,
      ShadowLayout shadowLayout, TextView stageTarget, ImageView studyIv, TextView studyStuteTv,
      LinearLayout suspensionLl, TextView typeOneTv, TextView verificationCode,
      ImageView vipBackground, ImageView vipBackgroundIv, LayoutTitleBinding vipCustomTitle,
      LinearLayout vipStudyLl, View vipTypeThreeLl, TextView yearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeAllCourse = completeAllCourse;
    this.dayTv = dayTv;
    this.goCustomList = goCustomList;
    this.levelTv = levelTv;
    this.lookCoustomInfoBtn = lookCoustomInfoBtn;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.shadowLayout = shadowLayout;
    this.stageTarget = stageTarget;
    this.studyIv = studyIv;
    this.studyStuteTv = studyStuteTv;
    this.suspensionLl = suspensionLl;
    this.typeOneTv = typeOneTv;
    this.verificationCode = verificationCode;
    this.vipBackground = vipBackground;
    this.vipBackgroundIv = vipBackgroundIv;
    this.vipCustomTitle = vipCustomTitle;
    // Marks this binding as the container of the included title binding, so the title's rebind
    // requests go through this one.
    setContainedBinding(this.vipCustomTitle);
    this.vipStudyLl = vipStudyLl;
    this.vipTypeThreeLl = vipTypeThreeLl;
    this.yearMonth = yearMonth;
  }

  /**
   * Subclasses store the model and decide whether a rebind follows; null is accepted.
   */
  public abstract void setHomeVipCoustomViewModel(@Nullable HomeVipCoustomViewModel homeVipCoustomViewModel);

  @Nullable
  public HomeVipCoustomViewModel getHomeVipCoustomViewModel() {
    return mHomeVipCoustomViewModel;
  }

  @NonNull
  public static ActivityVipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_vip_custom against root, attaching it only when
    // attachToRoot is true, and returns the binding created for its views.
    return ViewDataBinding.<ActivityVipCustomBinding>inflateInternal(inflater, R.layout.activity_vip_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, so the caller adds the binding's root
    // view to a parent itself.
    return ViewDataBinding.<ActivityVipCustomBinding>inflateInternal(inflater, R.layout.activity_vip_custom, null, false, component);
  }

  public static ActivityVipCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ActivityVipCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from activity_vip_custom; the layout id selects this binding
    // type and the cast narrows the result.
    return (ActivityVipCustomBinding)bind(component, view, R.layout.activity_vip_custom);
  }
}
