/*
 * Abstract binding base for the chapter list layout. It exposes the included title's own binding,
 * the list and its pull-to-refresh container as public final fields, and holds the chapter list
 * view model as the bindable variable. The subclass passes the views in and implements the setter,
 * and the getter returns whatever that setter last stored, or null before any call.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.app.home.course.chapterlist.ChapterListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the chapter list screen (activity_chapter_list).
 */
public abstract class ActivityChapterListBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding courseTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Starts null and is set only through the subclass's setter.
     */
    @Bindable
    protected ChapterListViewModel mChapterListViewModel;

    protected ActivityChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding courseTitle
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseTitle = courseTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setChapterListViewModel(@Nullable ChapterListViewModel chapterListViewModel);

    @Nullable
    public ChapterListViewModel getChapterListViewModel() {
        return mChapterListViewModel;
    }
}
