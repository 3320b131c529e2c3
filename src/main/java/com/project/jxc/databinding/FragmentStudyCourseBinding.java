/*
 * Gives the study-course page a typed handle on the views its code drives: the playback buttons,
 * time labels, speed text and seek bar of the player controls, the content and loading frames, the
 * list of steps, the video player and the included title. All twenty references are final and
 * assigned once in the constructor from the arguments a concrete subclass passes. The view model
 * sits in a protected field that the abstract setter fills and the getter returns.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;
import cn.jzvd.JZVideoPlayerStandard;
import com.project.jxc.app.home.course.schedule.study.StudyCourseViewModel;

/**
 * Base binding of the lesson page (fragment_study_course): reading steps, audio player bar and the bottom button.
 */
public abstract class FragmentStudyCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonPlayBackward;
    @NonNull
    public final ImageView buttonPlayModeToggle;
    @NonNull
    public final ImageView buttonPlaySpeed;
    @NonNull
    public final ImageView buttonPlayToggle;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final TextView exerciseBtn;
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final LinearLayout layoutPlayControls;
    @NonNull
    public final FrameLayout loadingFrame;
    @NonNull
    public final ImageView loadingIv;
    @NonNull
    public final TextView playbackSpeed;
    @NonNull
    public final FrameLayout playerTypeFl;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView singleType;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final ImageView studyIv;
    @NonNull
    public final RecyclerView studyRecycler;
    @NonNull
    public final LayoutTitleBinding studyTitle;
    /**
     * Held like the other views; this class only stores the player and starts nothing on it.
     */
    @NonNull
    public final JZVideoPlayerStandard videoplayer;

    @Bindable
    protected StudyCourseViewModel mStudyClassViewModel;

    /**
     * Parameters come in alphabetical order of the field names and many share a type, so a
     * subclass that swaps two ImageViews or TextViews still compiles but fills the wrong fields.
     */
    protected FragmentStudyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonPlayBackward
        , ImageView buttonPlayModeToggle
        , ImageView buttonPlaySpeed
        , ImageView buttonPlayToggle
        , TextView endTime
        , TextView exerciseBtn
        , FrameLayout fragmentContent
        , LinearLayout layoutPlayControls
        , FrameLayout loadingFrame
        , ImageView loadingIv
        , TextView playbackSpeed
        , FrameLayout playerTypeFl
        , AppCompatSeekBar seekBar
        , ShadowLayout shadowLayout
        , TextView singleType
        , TextView startTime
        , ImageView studyIv
        , RecyclerView studyRecycler
        , LayoutTitleBinding studyTitle
        , JZVideoPlayerStandard videoplayer
    ) {
        // The count given here sizes the base class's array of observed-field listeners and must
        // match the local ids the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPlayBackward = buttonPlayBackward;
        this.buttonPlayModeToggle = buttonPlayModeToggle;
        this.buttonPlaySpeed = buttonPlaySpeed;
        this.buttonPlayToggle = buttonPlayToggle;
        this.endTime = endTime;
        this.exerciseBtn = exerciseBtn;
        this.fragmentContent = fragmentContent;
        this.layoutPlayControls = layoutPlayControls;
        this.loadingFrame = loadingFrame;
        this.loadingIv = loadingIv;
        this.playbackSpeed = playbackSpeed;
        this.playerTypeFl = playerTypeFl;
        this.seekBar = seekBar;
        this.shadowLayout = shadowLayout;
        this.singleType = singleType;
        this.startTime = startTime;
        this.studyIv = studyIv;
        this.studyRecycler = studyRecycler;
        this.studyTitle = studyTitle;
        this.videoplayer = videoplayer;
    }

    /**
     * Abstract so each subclass can pair storing the model with the dirty-flag and rebind steps
     * its own expressions need.
     */
    public abstract void setStudyClassViewModel(@Nullable StudyCourseViewModel studyClassViewModel);

    @Nullable
    public StudyCourseViewModel getStudyClassViewModel() {
        return mStudyClassViewModel;
    }
}
