/*
 * Abstract binding base for the search title layout. It keeps a fake status bar view, the search
 * linear layout and the back frame, which a subclass passes to the protected constructor, and one
 * bindable TitleBean. The subclass implements setTitleBean, and getTitleBean just returns the
 * stored bean, null until one is set.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for layout_search_title: a back frame and a search box.
 */
public abstract class LayoutSearchTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View fakeStatusBar;
    @NonNull
    public final android.widget.LinearLayout searchLinear;
    @NonNull
    public final android.widget.FrameLayout titleBack;

    @Bindable
    protected com.project.jxc.app.bean.TitleBean mTitleBean;

    protected LayoutSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View fakeStatusBar
        , android.widget.LinearLayout searchLinear
        , android.widget.FrameLayout titleBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.searchLinear = searchLinear;
        this.titleBack = titleBack;
    }

    public abstract void setTitleBean(@Nullable com.project.jxc.app.bean.TitleBean titleBean);

    @Nullable
    public com.project.jxc.app.bean.TitleBean getTitleBean() {
        return mTitleBean;
    }
}
