/*
 * Stores the oral practice page's twenty-three views in final fields, one of them the included
 * title binding, for the subclass that maps them from the layout. It also keeps the view model
 * reference that this subclass sets. The other twenty-two are Android views, while oralTitle is a
 * binding object of its own, so the title's widgets are reached through its fields. The
 * constructor only assigns, and the getter returns the stored model as is.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.home.course.schedule.practice.OralPracticeViewModel;

/**
 * Base binding of the oral practice page (fragment_oral_practice): the card, original audio, recording and scores.
 */
public abstract class FragmentOralPracticeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout afterTestLinear;
    @NonNull
    public final LinearLayout beforeTestLinear;
    @NonNull
    public final TextView clockIn;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final TextView englishOriginalTv;
    @NonNull
    public final RelativeLayout flickerRelative;
    /**
     * Typed as a plain View, so callers get only View methods unless they cast it.
     */
    @NonNull
    public final View flickerView;
    @NonNull
    public final SeekBar fluencySeekBar;
    @NonNull
    public final TextView fluencyTv;
    @NonNull
    public final SeekBar integritySeekBar;
    @NonNull
    public final TextView integrityTv;
    /**
     * A binding rather than a view; the subclass passes invalidation, pending checks and the
     * lifecycle owner on to it.
     */
    @NonNull
    public final LayoutTitleBinding oralTitle;
    @NonNull
    public final ImageView originalSound;
    @NonNull
    public final ImageView playerRecorderIv;
    @NonNull
    public final SeekBar pronunciationSeekBar;
    @NonNull
    public final TextView pronunciationTv;
    @NonNull
    public final ImageView recordIv;
    @NonNull
    public final LinearLayout recorderLinear;
    @NonNull
    public final TextView recorderStatusTv;
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView startTime;

    @Bindable
    protected OralPracticeViewModel mOralPracticeViewModel;

    protected FragmentOralPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout afterTestLinear
        , LinearLayout beforeTestLinear
        , TextView clockIn
        , TextView contentTv
        , TextView endTime
        , TextView englishOriginalTv
        , RelativeLayout flickerRelative
        , View flickerView
        , SeekBar fluencySeekBar
        , TextView fluencyTv
        , SeekBar integritySeekBar
        , TextView integrityTv
        , LayoutTitleBinding oralTitle
        , ImageView originalSound
        , ImageView playerRecorderIv
        , SeekBar pronunciationSeekBar
        , TextView pronunciationTv
        , ImageView recordIv
        , LinearLayout recorderLinear
        , TextView recorderStatusTv
        , TextView scoreTv
        , SeekBar seekBar
        , TextView startTime
    ) {
        // The base class is set up before any field is assigned; each argument is then stored
        // exactly as passed, already cast by the subclass from its mapped slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.afterTestLinear = afterTestLinear;
        this.beforeTestLinear = beforeTestLinear;
        this.clockIn = clockIn;
        this.contentTv = contentTv;
        this.endTime = endTime;
        this.englishOriginalTv = englishOriginalTv;
        this.flickerRelative = flickerRelative;
        this.flickerView = flickerView;
        this.fluencySeekBar = fluencySeekBar;
        this.fluencyTv = fluencyTv;
        this.integritySeekBar = integritySeekBar;
        this.integrityTv = integrityTv;
        this.oralTitle = oralTitle;
        this.originalSound = originalSound;
        this.playerRecorderIv = playerRecorderIv;
        this.pronunciationSeekBar = pronunciationSeekBar;
        this.pronunciationTv = pronunciationTv;
        this.recordIv = recordIv;
        this.recorderLinear = recorderLinear;
        this.recorderStatusTv = recorderStatusTv;
        this.scoreTv = scoreTv;
        this.seekBar = seekBar;
        this.startTime = startTime;
    }

    /**
     * The subclass in this package stores the argument, marks its dirty flag, notifies property
     * listeners and requests a rebind.
     */
    public abstract void setOralPracticeViewModel(@Nullable OralPracticeViewModel oralPracticeViewModel);

    @Nullable
    public OralPracticeViewModel getOralPracticeViewModel() {
        return mOralPracticeViewModel;
    }
}
