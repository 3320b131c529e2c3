/*
 * Abstract binding base for the login title bar. It keeps a fake status bar view, the left image
 * and the left root frame, all handed in by a subclass constructor, plus one bindable TitleBean.
 * The subclass implements setTitleBean, and getTitleBean returns the last bean it stored, or null.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.bean.TitleBean;

/**
 * Base binding for the login screens' title bar (layout_login_title): only a back button.
 */
public abstract class LayoutLoginTitleBinding extends ViewDataBinding {
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final ImageView titleLeftImg;
    @NonNull
    public final FrameLayout titleRootLeft;

    @Bindable
    protected TitleBean mTitleBean;

    protected LayoutLoginTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fakeStatusBar
        , ImageView titleLeftImg
        , FrameLayout titleRootLeft
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.titleLeftImg = titleLeftImg;
        this.titleRootLeft = titleRootLeft;
    }

    public abstract void setTitleBean(@Nullable TitleBean titleBean);

    @Nullable
    public TitleBean getTitleBean() {
        return mTitleBean;
    }
}
