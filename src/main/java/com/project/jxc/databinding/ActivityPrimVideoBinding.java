/*
 * Declares the typed binding for the primary-course video layout: a video player, an image view
 * and an included title bar binding. It also holds a bindable PrimCourseViewModel whose setter the
 * subclass supplies. The static inflate and bind overloads all resolve through the library with
 * R.layout.activity_prim_video, using DataBindingUtil's default component when none is given.
 */
package com.project.jxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.project.jxc.R;
import com.project.jxc.app.home.prim.PrimCourseViewModel;

public abstract class ActivityPrimVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LayoutTitleBinding primCourseTitle;

  @NonNull
  public final JZVideoPlayerStandard videoplayer;

  @Bindable
  protected PrimCourseViewModel mPrimCourseViewModel;

  /**
   * The views arrive already located by the subclass. Registering the included title as contained
   * makes this binding its parent, so the title's rebind requests go through here.
   */
  protected ActivityPrimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LayoutTitleBinding primCourseTitle,
      JZVideoPlayerStandard videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.primCourseTitle = primCourseTitle;
    setContainedBinding(this.primCourseTitle);
    this.videoplayer = videoplayer;
  }

  public abstract void setPrimCourseViewModel(@Nullable PrimCourseViewModel primCourseViewModel);

  @Nullable
  public PrimCourseViewModel getPrimCourseViewModel() {
    return mPrimCourseViewModel;
  }

  @NonNull
  public static ActivityPrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivityPrimVideoBinding>inflateInternal(inflater, R.layout.activity_prim_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrimVideoBinding>inflateInternal(inflater, R.layout.activity_prim_video, null, false, component);
  }

  @NonNull
  public static ActivityPrimVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrimVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_prim_video.
    return (ActivityPrimVideoBinding)bind(component, view, R.layout.activity_prim_video);
  }
}
