/*
 * Holds final references to the study-complete page's views, each assigned once by the constructor
 * from the arguments a concrete subclass passes, plus a protected slot for StudyCompleteViewModel.
 * Code reaches the views through the public fields instead of looking them up. The view model goes
 * in through the abstract setter and comes back out through the getter.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteViewModel;

/**
 * Base binding of the completion page (fragment_study_complete): study stats, the chapter card, invite and share.
 */
public abstract class FragmentStudyCompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryNameTv;
    @NonNull
    public final TextView chapterTitleTv;
    @NonNull
    public final ImageView chaptercoverIv;
    /**
     * The included title is held as its own binding object rather than as a view, so its views are
     * reached through completeTitle's fields.
     */
    @NonNull
    public final LayoutTitleBinding completeTitle;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final RelativeLayout courseWarepathRelative;
    @NonNull
    public final ImageView headerIv;
    @NonNull
    public final TextView nickNameTv;
    @NonNull
    public final TextView onlyShareTv;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final TextView signinDayTv;
    @NonNull
    public final TextView studyTimeTv;

    @Bindable
    protected StudyCompleteViewModel mStudyCompleteViewModel;

    protected FragmentStudyCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView categoryNameTv
        , TextView chapterTitleTv
        , ImageView chaptercoverIv
        , LayoutTitleBinding completeTitle
        , NestedScrollView contentScroll
        , RelativeLayout courseWarepathRelative
        , ImageView headerIv
        , TextView nickNameTv
        , TextView onlyShareTv
        , TextView shareTv
        , TextView signinDayTv
        , TextView studyTimeTv
    ) {
        // The local field count sizes the base class's table of observed-field listeners, so the
        // subclass passes the number of observables its expressions watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryNameTv = categoryNameTv;
        this.chapterTitleTv = chapterTitleTv;
        this.chaptercoverIv = chaptercoverIv;
        this.completeTitle = completeTitle;
        this.contentScroll = contentScroll;
        this.courseWarepathRelative = courseWarepathRelative;
        this.headerIv = headerIv;
        this.nickNameTv = nickNameTv;
        this.onlyShareTv = onlyShareTv;
        this.shareTv = shareTv;
        this.signinDayTv = signinDayTv;
        this.studyTimeTv = studyTimeTv;
    }

    public abstract void setStudyCompleteViewModel(@Nullable StudyCompleteViewModel studyCompleteViewModel);

    @Nullable
    public StudyCompleteViewModel getStudyCompleteViewModel() {
        return mStudyCompleteViewModel;
    }
}
