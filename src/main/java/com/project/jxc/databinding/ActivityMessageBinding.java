/*
 * Declares the message screen's included title binding, its list view and a @Bindable view-model
 * slot. The subclass supplies these through the constructor, which attaches the title as a child
 * binding.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_message: the title bar and the message list.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding msgListTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msgRecycler;

    /**
     * Typed by its fully qualified name. It is null until the subclass setter stores one.
     */
    @Bindable
    protected com.project.jxc.app.home.message.MessageViewModel mMessageViewModel;

    /**
     * The two arguments are in field-name order. The title is stored before it is attached below.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding msgListTitle
        , androidx.recyclerview.widget.RecyclerView msgRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgListTitle = msgListTitle;
        this.msgRecycler = msgRecycler;
        // Parents the included title to this binding, so the title's rebind requests are routed
        // through this binding.
        setContainedBinding(this.msgListTitle);
    }

    public abstract void setMessageViewModel(@Nullable com.project.jxc.app.home.message.MessageViewModel messageViewModel);

    @Nullable
    public com.project.jxc.app.home.message.MessageViewModel getMessageViewModel() {
        return mMessageViewModel;
    }
}
