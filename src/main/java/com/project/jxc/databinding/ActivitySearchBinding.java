/*
 * Holds typed references to the search screen's views and a slot for the search view model. A
 * subclass passes the views it has found into the protected constructor. The constructor stores
 * them as final fields and links the included search title binding to this one. The view model
 * goes in through the abstract setter and is read back through the getter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_search: the search title, the two tag grids and the paged result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView advanceRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView collegeClassRecycler;
    @NonNull
    public final android.widget.ImageView packUpOrShow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final LayoutSearchBinding searchTitle;

    @Bindable
    protected com.project.jxc.app.home.search.SearchViewModel mSearchViewModel;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView advanceRecycler
        , androidx.recyclerview.widget.RecyclerView collegeClassRecycler
        , android.widget.ImageView packUpOrShow
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , LayoutSearchBinding searchTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advanceRecycler = advanceRecycler;
        this.collegeClassRecycler = collegeClassRecycler;
        this.packUpOrShow = packUpOrShow;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchTitle = searchTitle;
        // Registers the included title binding as contained, so its rebind requests are forwarded
        // to this outer binding instead of being scheduled on their own.
        setContainedBinding(this.searchTitle);
    }

    public abstract void setSearchViewModel(@Nullable com.project.jxc.app.home.search.SearchViewModel searchViewModel);

    /**
     * Returns whatever mSearchViewModel holds, or null if no model has been stored.
     */
    @Nullable
    public com.project.jxc.app.home.search.SearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }
}
