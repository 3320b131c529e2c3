/*
 * Declares the typed handle for the special-course screen: one list view fixed at construction and
 * a protected SpecialViewModel slot, written through an abstract setter that the concrete subclass
 * supplies and read back through the getter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.app.vip.special.SpecialViewModel;

/**
 * Base binding for fragment_special: the course list.
 */
public abstract class FragmentSpecialBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stays null until the subclass setter stores a model; the getter returns it as is.
     */
    @Bindable
    protected SpecialViewModel mSpecialViewModel;

    protected FragmentSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSpecialViewModel(@Nullable SpecialViewModel specialViewModel);

    @Nullable
    public SpecialViewModel getSpecialViewModel() {
        return mSpecialViewModel;
    }
}
