/*
 * Declares the index screen's typed views, the four bottom tabs with their icons and labels plus a
 * fragment container, and a @Bindable view-model slot. The shown subclass supplies every view
 * through the protected constructor and binds each tab container's click to a command taken from
 * the view model.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.IndexModelView;

/**
 * Base binding for the index screen: the fragment container and the four bottom tabs.
 */
public abstract class ActivityIndexBinding extends ViewDataBinding {
    /**
     * A plain View rather than a layout. Nothing here sizes or styles it.
     */
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final FrameLayout fragmentContent;
    /**
     * Each tab is a LinearLayout container, and only these four containers get a click binding in
     * the subclass; their image and text children are only referenced.
     */
    @NonNull
    public final LinearLayout tabHome;
    @NonNull
    public final TextView tabHomeTv;
    @NonNull
    public final LinearLayout tabMine;
    @NonNull
    public final ImageView tabMineIv;
    @NonNull
    public final TextView tabMineTv;
    @NonNull
    public final LinearLayout tabStudyFirend;
    @NonNull
    public final TextView tabStudyFirendTv;
    @NonNull
    public final ImageView tabStudyIv;
    @NonNull
    public final LinearLayout tabVip;
    @NonNull
    public final ImageView tabVipIv;
    @NonNull
    public final TextView tabVipTv;

    /**
     * Read by the subclass when it binds the four tab commands. It is null until setIndexModelView
     * runs.
     */
    @Bindable
    protected IndexModelView mIndexModelView;

    /**
     * The views arrive in field-name order, while the subclass takes them from unrelated slots.
     * For example, tabHome comes from slot 1 and tabHomeTv from slot 7.
     */
    protected ActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fakeStatusBar
        , FrameLayout fragmentContent
        , LinearLayout tabHome
        , TextView tabHomeTv
        , LinearLayout tabMine
        , ImageView tabMineIv
        , TextView tabMineTv
        , LinearLayout tabStudyFirend
        , TextView tabStudyFirendTv
        , ImageView tabStudyIv
        , LinearLayout tabVip
        , ImageView tabVipIv
        , TextView tabVipTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.fragmentContent = fragmentContent;
        this.tabHome = tabHome;
        this.tabHomeTv = tabHomeTv;
        this.tabMine = tabMine;
        this.tabMineIv = tabMineIv;
        this.tabMineTv = tabMineTv;
        this.tabStudyFirend = tabStudyFirend;
        this.tabStudyFirendTv = tabStudyFirendTv;
        this.tabStudyIv = tabStudyIv;
        this.tabVip = tabVip;
        this.tabVipIv = tabVipIv;
        this.tabVipTv = tabVipTv;
    }

    /**
     * The shown subclass stores the model, raises dirty bit 0x1, notifies the property change and
     * requests a rebind.
     */
    public abstract void setIndexModelView(@Nullable IndexModelView indexModelView);
}
