/*
 * Holds the method detail page's views, the included title bar binding and a view model reference
 * that a subclass sets. The constructor takes each view already cast by the caller and stores it
 * in a final field. It then registers the title binding as contained, so rebind requests from the
 * title go through this binding.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_method_detail: the title bar, the teacher picture, the video and the course texts.
 */
public abstract class FragmentMethodDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView categoryTv;
    @NonNull
    public final android.widget.TextView courseIntroduction;
    @NonNull
    public final android.widget.TextView courseTitle;
    @NonNull
    public final android.widget.TextView introductionTv;
    @NonNull
    public final LayoutTitleBinding methodDetailTitle;
    @NonNull
    public final android.widget.ImageView portraitPicIv;
    @NonNull
    public final android.widget.TextView teacherName;
    @NonNull
    public final cn.jzvd.JZVideoPlayerStandard videoplayer;

    @Bindable
    protected com.project.jxc.app.home.method.MethodDetailViewModel mMethodDetailViewModel;

    protected FragmentMethodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView categoryTv
        , android.widget.TextView courseIntroduction
        , android.widget.TextView courseTitle
        , android.widget.TextView introductionTv
        , LayoutTitleBinding methodDetailTitle
        , android.widget.ImageView portraitPicIv
        , android.widget.TextView teacherName
        , cn.jzvd.JZVideoPlayerStandard videoplayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryTv = categoryTv;
        this.courseIntroduction = courseIntroduction;
        this.courseTitle = courseTitle;
        this.introductionTv = introductionTv;
        this.methodDetailTitle = methodDetailTitle;
        this.portraitPicIv = portraitPicIv;
        this.teacherName = teacherName;
        this.videoplayer = videoplayer;
        // Runs after methodDetailTitle is assigned because it reads that field; placed earlier it
        // would pass null.
        setContainedBinding(this.methodDetailTitle);
    }

    /**
     * The subclass stores the argument in mMethodDetailViewModel, which the getter below returns
     * unchanged, null included.
     */
    public abstract void setMethodDetailViewModel(@Nullable com.project.jxc.app.home.method.MethodDetailViewModel methodDetailViewModel);

    @Nullable
    public com.project.jxc.app.home.method.MethodDetailViewModel getMethodDetailViewModel() {
        return mMethodDetailViewModel;
    }
}
