/*
 * Declares the typed binding for the image preview layout: it holds the previewIv image view and a
 * bindable ImgPreviewViewModel, and leaves setting that model to the concrete subclass. The static
 * inflate and bind overloads all end in the library's inflateInternal or bind with
 * R.layout.activity_preview. The overloads without a component argument supply DataBindingUtil's
 * default component.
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

import com.project.jxc.R;
import com.project.jxc.app.home.course.schedule.study.ImgPreviewViewModel;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewIv;

  @Bindable
  protected ImgPreviewViewModel mImgPreviewViewModel;

  /**
   * Receives the image view already located by the subclass; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewIv = previewIv;
  }

  public abstract void setImgPreviewViewModel(@Nullable ImgPreviewViewModel imgPreviewViewModel);

  @Nullable
  public ImgPreviewViewModel getImgPreviewViewModel() {
    return mImgPreviewViewModel;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_preview, so the library
    // returns this layout's binding type.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
