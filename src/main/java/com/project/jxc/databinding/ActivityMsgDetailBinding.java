/*
 * Declares the message-detail screen's binding: a web view, an included title bar binding, and a
 * MessageViewModel slot. A subclass writes the slot through setMessageViewModel, and
 * getMessageViewModel reads it back unchanged.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_msg_detail: the title bar and the web view showing the message content.
 */
public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView contentWebView;
    @NonNull
    public final LayoutTitleBinding msgDetailTitle;

    /**
     * Null until setMessageViewModel stores a value.
     */
    @Bindable
    protected com.project.jxc.app.home.message.MessageViewModel mMessageViewModel;

    protected ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView contentWebView
        , LayoutTitleBinding msgDetailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentWebView = contentWebView;
        this.msgDetailTitle = msgDetailTitle;
        // Marks the title as contained, so a rebind the title requests is carried out through this
        // binding.
        setContainedBinding(this.msgDetailTitle);
    }

    public abstract void setMessageViewModel(@Nullable com.project.jxc.app.home.message.MessageViewModel messageViewModel);

    @Nullable
    public com.project.jxc.app.home.message.MessageViewModel getMessageViewModel() {
        return mMessageViewModel;
    }
}
