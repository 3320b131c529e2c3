/*
 * Exposes the VIP custom page's views to code as final public fields and keeps the
 * VipCoustomViewModel in a protected field that the subclass setter writes and the getter reads.
 * The constructor takes seventeen views in the order the fields are declared and assigns each
 * once, so the references never change after construction.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.enjoytoday.shadow.ShadowLayout;

import com.project.jxc.app.ui.progress.ProgressBarView;
import com.project.jxc.app.vip.custom.VipCoustomViewModel;

/**
 * Base binding for fragment_vip_custom (the VIP tab's first page): the same panels as
 * activity_vip_custom without the title bar.
 */
public abstract class FragmentVipCustomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout completeAllCourse;
    @NonNull
    public final TextView dayTv;
    @NonNull
    public final ImageView goCustomList;
    @NonNull
    public final TextView levelTv;
    @NonNull
    public final TextView lookCoustomInfoBtn;
    @NonNull
    public final ProgressBarView progressBar;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView stageTarget;
    @NonNull
    public final ImageView studyIv;
    @NonNull
    public final LinearLayout suspensionLl;
    @NonNull
    public final TextView typeOneTv;
    /**
     * A TextView on the page, distinct from the view model's verificationCode field of the same
     * name, which the subclass binds to mboundView6.
     */
    @NonNull
    public final TextView verificationCode;
    @NonNull
    public final ImageView vipBackground;
    @NonNull
    public final ImageView vipBackgroundIv;
    @NonNull
    public final LinearLayout vipStudyLl;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vipTypeThreeLl;
    @NonNull
    public final TextView yearMonth;

    @Bindable
    protected VipCoustomViewModel mVipCoustomViewModel;

    /**
     * Several arguments share a type, so passing two TextViews or ImageViews in swapped order
     * still compiles but puts the wrong views in the fields.
     */
    protected FragmentVipCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout completeAllCourse, TextView dayTv, ImageView goCustomList, TextView levelTv
        , TextView lookCoustomInfoBtn, ProgressBarView progressBar, ShadowLayout shadowLayout
        , TextView stageTarget, ImageView studyIv, LinearLayout suspensionLl, TextView typeOneTv
        , TextView verificationCode, ImageView vipBackground, ImageView vipBackgroundIv
        , LinearLayout vipStudyLl, View vipTypeThreeLl, TextView yearMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeAllCourse = completeAllCourse;
        this.dayTv = dayTv;
        this.goCustomList = goCustomList;
        this.levelTv = levelTv;
        this.lookCoustomInfoBtn = lookCoustomInfoBtn;
        this.progressBar = progressBar;
        this.shadowLayout = shadowLayout;
        this.stageTarget = stageTarget;
        this.studyIv = studyIv;
        this.suspensionLl = suspensionLl;
        this.typeOneTv = typeOneTv;
        this.verificationCode = verificationCode;
        this.vipBackground = vipBackground;
        this.vipBackgroundIv = vipBackgroundIv;
        this.vipStudyLl = vipStudyLl;
        this.vipTypeThreeLl = vipTypeThreeLl;
        this.yearMonth = yearMonth;
    }

    public abstract void setVipCoustomViewModel(@Nullable VipCoustomViewModel vipCoustomViewModel);

    /**
     * Returns the stored reference, which is null until the setter has run.
     */
    @Nullable
    public VipCoustomViewModel getVipCoustomViewModel() {
        return mVipCoustomViewModel;
    }
}
