/*
 * Holds the about detail page's included title binding and its WebView, plus the about detail view
 * model passed in through the abstract setter and returned by the getter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.mine.about.detail.AboutDetailViewModel;

/**
 * Base binding for fragment_about_detail: the title and the web view showing the page.
 */
public abstract class FragmentAboutDetailBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding aboutDetailTitle;
    @NonNull
    public final android.webkit.WebView webView;

    @Bindable
    protected AboutDetailViewModel mAboutDetailViewModel;

    protected FragmentAboutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding aboutDetailTitle
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutDetailTitle = aboutDetailTitle;
        // The title is linked right after its assignment and before webView is set; neither call
        // reads webView, so the order between them does not matter.
        setContainedBinding(this.aboutDetailTitle);
        this.webView = webView;
    }

    public abstract void setAboutDetailViewModel(@Nullable AboutDetailViewModel aboutDetailViewModel);

    @Nullable
    public AboutDetailViewModel getAboutDetailViewModel() {
        return mAboutDetailViewModel;
    }
}
