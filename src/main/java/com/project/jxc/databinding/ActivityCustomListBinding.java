/*
 * Declares the custom list layout's typed views and a @Bindable view-model slot. A subclass
 * supplies the views through the constructor, and the included title is attached as a child
 * binding.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.vip.custom.coustomlist.CustomListViewModel;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Base binding for activity_custom_list: the included title, the sticky stage list and a
 * fragment container.
 */
public abstract class ActivityCustomListBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding customTitle;
    @NonNull
    public final FrameLayout fragmentContent;
    /**
     * List view from the StickyListHeaders library, which keeps section headers pinned at the top
     * while the list scrolls.
     */
    @NonNull
    public final StickyListHeadersListView listview;

    @Bindable
    protected CustomListViewModel mCustomListViewModel;

    /**
     * The views arrive in field-name order. All three have distinct types, so swapping two
     * arguments fails to compile instead of wiring the wrong view.
     */
    protected ActivityCustomListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding customTitle, FrameLayout fragmentContent, StickyListHeadersListView listview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitle = customTitle;
        this.fragmentContent = fragmentContent;
        this.listview = listview;
        // Parents the included title to this binding, so the title's rebind requests go through
        // this binding.
        setContainedBinding(this.customTitle);
    }

    public abstract void setCustomListViewModel(@Nullable CustomListViewModel customListViewModel);

    @Nullable
    public CustomListViewModel getCustomListViewModel() {
        return mCustomListViewModel;
    }
}
