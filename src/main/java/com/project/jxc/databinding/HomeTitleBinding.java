/*
 * Abstract binding base that holds three views of the home title layout, two frames and a linear
 * layout, plus one bindable HomeTitleBean. A subclass passes the views through the protected
 * constructor and implements the setter. The getter returns whatever that setter last stored, or
 * null before any call.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds home_title: the two title frames and the search box that opens the search screen.
 */
public abstract class HomeTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final android.widget.LinearLayout searchLinear;

    @Bindable
    protected com.project.jxc.app.bean.HomeTitleBean mHomeTitleBean;

    protected HomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout leftFrame
        , android.widget.FrameLayout rightFrame
        , android.widget.LinearLayout searchLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.searchLinear = searchLinear;
    }

    /**
     * Left abstract so the subclass decides whether storing the bean also marks the binding dirty
     * and schedules a rebind.
     */
    public abstract void setHomeTitleBean(@Nullable com.project.jxc.app.bean.HomeTitleBean homeTitleBean);

    @Nullable
    public com.project.jxc.app.bean.HomeTitleBean getHomeTitleBean() {
        return mHomeTitleBean;
    }
}
