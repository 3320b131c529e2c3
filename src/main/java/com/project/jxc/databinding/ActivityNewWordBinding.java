/*
 * Keeps references to the new-word screen's title binding, its word list, and the refresh
 * container wrapping that list. It also holds a NewWordViewModel slot that setNewWordViewModel
 * fills and getNewWordViewModel returns. A subclass passes the three views to the constructor.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.mine.newword.NewWordViewModel;

/**
 * Base binding for activity_new_word: the title and the refreshable word list.
 */
public abstract class ActivityNewWordBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding newWordTitle;
    /**
     * The word list; nothing here sets its adapter or items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Stays null until setNewWordViewModel runs.
     */
    @Bindable
    protected NewWordViewModel mNewWordViewModel;

    protected ActivityNewWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding newWordTitle
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newWordTitle = newWordTitle;
        // Registers the title as a contained binding, so it forwards rebinds here rather than
        // scheduling them itself.
        setContainedBinding(this.newWordTitle);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setNewWordViewModel(@Nullable NewWordViewModel newWordViewModel);

    @Nullable
    public NewWordViewModel getNewWordViewModel() {
        return mNewWordViewModel;
    }
}
