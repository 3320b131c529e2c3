/*
 * Holds typed references for the VIP screen's app bar, tab strip, page container and the included
 * title's own binding, all set once by the constructor, plus the VipViewModel slot behind the
 * abstract setter and the getter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.project.jxc.app.vip.VipViewModel;

/**
 * Base binding for fragment_vip: the title, the tab bar in its app bar and the page container.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout mainAppbar;
    @NonNull
    public final TabLayout tlTabs;
    @NonNull
    public final LayoutTitleBinding vipTitle;
    @NonNull
    public final ViewPager vpContent;

    @Bindable
    protected VipViewModel mVipViewModel;

    protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout mainAppbar, TabLayout tlTabs, LayoutTitleBinding vipTitle, ViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainAppbar = mainAppbar;
        this.tlTabs = tlTabs;
        this.vipTitle = vipTitle;
        this.vpContent = vpContent;
        // Runs after every field is set and makes this binding the title binding's container, so
        // the title's rebind requests are passed up through here.
        setContainedBinding(this.vipTitle);
    }

    public abstract void setVipViewModel(@Nullable VipViewModel vipViewModel);

    @Nullable
    public VipViewModel getVipViewModel() {
        return mVipViewModel;
    }
}
