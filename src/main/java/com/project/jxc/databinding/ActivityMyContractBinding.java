/*
 * Holds the contract screen's view references: a title bar binding, a list, and the refresh
 * container around it. It also keeps the MyContractViewModel slot that setMyContractViewModel
 * fills and getMyContractViewModel returns. A subclass supplies the three views through the
 * constructor, which links the title binding to this one.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.mine.contract.MyContractViewModel;

/**
 * Base binding for activity_my_contract: the title and the refreshable contract list.
 */
public abstract class ActivityMyContractBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding newWordTitle;
    /**
     * The scrolling list of contracts; its adapter and items are not set here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Null until setMyContractViewModel is called.
     */
    @Bindable
    protected MyContractViewModel mMyContractViewModel;

    protected ActivityMyContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding newWordTitle
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newWordTitle = newWordTitle;
        // Makes the title report its rebind requests to this binding instead of scheduling them on
        // its own.
        setContainedBinding(this.newWordTitle);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setMyContractViewModel(@Nullable MyContractViewModel myContractViewModel);

    @Nullable
    public MyContractViewModel getMyContractViewModel() {
        return mMyContractViewModel;
    }
}
