/*
 * Declares the binding type for the fragment_advanced layout. It exposes the RecyclerView and a
 * bindable AdvancedViewModel reference that a concrete subclass sets. The static inflate and bind
 * methods create or attach bindings for that layout, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.project.jxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.R;
import com.project.jxc.app.vip.advanced.AdvancedViewModel;

public abstract class FragmentAdvancedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView advancedRecyclerView;
  /**
   * Set by the subclass's setter; the getter returns it as stored, which is null until set.
   */
  @Bindable
  protected AdvancedViewModel mAdvancedViewModel;
  protected FragmentAdvancedBinding(Object bindingComponent, View root, int localFieldCount
      , RecyclerView advancedRecyclerView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.advancedRecyclerView = advancedRecyclerView;
  }
  public abstract void setAdvancedViewModel(@Nullable AdvancedViewModel advancedViewModel);

  @Nullable
  public AdvancedViewModel getAdvancedViewModel() {
    return mAdvancedViewModel;
  }

  @NonNull
  public static FragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedBinding>inflateInternal(inflater, R.layout.fragment_advanced, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentAdvancedBinding>inflateInternal(inflater, R.layout.fragment_advanced, null, false, component);
  }

  @NonNull
  public static FragmentAdvancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_advanced, using the given component.
    return (FragmentAdvancedBinding)bind(component, view, R.layout.fragment_advanced);
  }
}
