/*
 * Abstract binding base for the search layout. It holds the cancel text view, a fake status bar
 * view and the search EditText, all from the subclass constructor, along with one bindable
 * TitleBean. setTitleBean is left to the subclass, and getTitleBean returns the field as that
 * subclass last set it, or null otherwise.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for layout_search: the search box and its cancel/search button.
 */
public abstract class LayoutSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelBtn;
    @NonNull
    public final android.view.View fakeStatusBar;
    @NonNull
    public final android.widget.EditText searchEt;

    @Bindable
    protected com.project.jxc.app.bean.TitleBean mTitleBean;

    protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelBtn
        , android.view.View fakeStatusBar
        , android.widget.EditText searchEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.fakeStatusBar = fakeStatusBar;
        this.searchEt = searchEt;
    }

    public abstract void setTitleBean(@Nullable com.project.jxc.app.bean.TitleBean titleBean);

    @Nullable
    public com.project.jxc.app.bean.TitleBean getTitleBean() {
        return mTitleBean;
    }
}
