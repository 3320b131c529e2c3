/*
 * Abstract binding base for the shared title bar. It exposes nine views: a fake status bar, the
 * header ConstraintLayout, left and right images and texts, the title name, and the two root
 * frames. A subclass supplies all nine through the constructor and implements setTitleBean, which
 * feeds the bindable TitleBean. getTitleBean returns that bean or null.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.bean.TitleBean;

/**
 * Base binding for the shared title bar (layout_title) that most screens include.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final ConstraintLayout llHeader;
    @NonNull
    public final ImageView titleLeftImg;
    @NonNull
    public final TextView titleLeftTv;
    @NonNull
    public final TextView titleName;
    @NonNull
    public final ImageView titleRightImg;
    @NonNull
    public final TextView titleRightTv;
    @NonNull
    public final FrameLayout titleRootLeft;
    @NonNull
    public final FrameLayout titleRootRight;

    @Bindable
    protected TitleBean mTitleBean;

    /**
     * The parameters follow the alphabetical order of the field names. A subclass must pass the
     * nine views in exactly this sequence, since swapping two views of the same type would still
     * compile but bind the wrong view.
     */
    protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fakeStatusBar
        , ConstraintLayout llHeader
        , ImageView titleLeftImg
        , TextView titleLeftTv
        , TextView titleName
        , ImageView titleRightImg
        , TextView titleRightTv
        , FrameLayout titleRootLeft
        , FrameLayout titleRootRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.llHeader = llHeader;
        this.titleLeftImg = titleLeftImg;
        this.titleLeftTv = titleLeftTv;
        this.titleName = titleName;
        this.titleRightImg = titleRightImg;
        this.titleRightTv = titleRightTv;
        this.titleRootLeft = titleRootLeft;
        this.titleRootRight = titleRootRight;
    }

    public abstract void setTitleBean(@Nullable TitleBean titleBean);

    @Nullable
    public TitleBean getTitleBean() {
        return mTitleBean;
    }
}
