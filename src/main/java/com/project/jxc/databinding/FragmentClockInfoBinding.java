/*
 * Collects the 23 views of the clock-in detail page plus its included title binding. These are
 * text views for the post, course, nicknames, counts and sign-in day; image views including
 * iconIsLike and teacherImage; and linear layouts named for the audio, like, comment and
 * teacher-info areas. The constructor assigns each value to its final field in parameter order and
 * links clockTitle as soon as it is stored. The detail view model goes in through the abstract
 * setter and is read back through getClockInfoViewModel.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.friend.clock.info.ClockInfoViewModel;

/**
 * Base type for fragment_clock_info: one clock-in with its audio, likes and comments.
 */
public abstract class FragmentClockInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowsIv;
    @NonNull
    public final android.widget.ImageView audioIv;
    @NonNull
    public final android.widget.LinearLayout audioLl;
    @NonNull
    public final android.widget.TextView clickNum;
    @NonNull
    public final LayoutTitleBinding clockTitle;
    /**
     * commentLayout and commentLl are distinct containers; the constructor keeps both.
     */
    @NonNull
    public final android.widget.LinearLayout commentLayout;
    @NonNull
    public final android.widget.LinearLayout commentLl;
    @NonNull
    public final android.widget.TextView contentNum;
    @NonNull
    public final android.widget.TextView courseName;
    @NonNull
    public final android.widget.TextView duration;
    /**
     * Like state has no checkable widget here; iconIsLike is a plain ImageView.
     */
    @NonNull
    public final android.widget.ImageView iconIsLike;
    @NonNull
    public final android.widget.LinearLayout likeList;
    @NonNull
    public final android.widget.LinearLayout likeLl;
    @NonNull
    public final android.widget.TextView likeNickName;
    @NonNull
    public final android.widget.TextView nickName;
    @NonNull
    public final android.widget.ImageView occupiedIv;
    @NonNull
    public final android.widget.ImageView originalIv;
    @NonNull
    public final android.widget.TextView postContent;
    @NonNull
    public final android.widget.TextView postTitle;
    @NonNull
    public final android.widget.TextView signinDay;
    /**
     * studyFirendComment and studyFirendContent keep that spelling; any lookup by field name must
     * use it exactly.
     */
    @NonNull
    public final android.widget.LinearLayout studyFirendComment;
    @NonNull
    public final android.widget.LinearLayout studyFirendContent;
    @NonNull
    public final android.widget.ImageView teacherImage;
    @NonNull
    public final android.widget.LinearLayout teacherInfoLl;
    /**
     * Defaults to null; written by subclass setter implementations.
     */
    @Bindable
    protected ClockInfoViewModel mClockInfoViewModel;

    /**
     * Parameters follow the alphabetical field order; same-typed views, such as the nine
     * TextViews, could be swapped without a compile error, so callers must keep this order.
     */
    protected FragmentClockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowsIv
        , android.widget.ImageView audioIv
        , android.widget.LinearLayout audioLl
        , android.widget.TextView clickNum
        , LayoutTitleBinding clockTitle
        , android.widget.LinearLayout commentLayout
        , android.widget.LinearLayout commentLl
        , android.widget.TextView contentNum
        , android.widget.TextView courseName
        , android.widget.TextView duration
        , android.widget.ImageView iconIsLike
        , android.widget.LinearLayout likeList
        , android.widget.LinearLayout likeLl
        , android.widget.TextView likeNickName
        , android.widget.TextView nickName
        , android.widget.ImageView occupiedIv
        , android.widget.ImageView originalIv
        , android.widget.TextView postContent
        , android.widget.TextView postTitle
        , android.widget.TextView signinDay
        , android.widget.LinearLayout studyFirendComment
        , android.widget.LinearLayout studyFirendContent
        , android.widget.ImageView teacherImage
        , android.widget.LinearLayout teacherInfoLl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowsIv = arrowsIv;
        this.audioIv = audioIv;
        this.audioLl = audioLl;
        this.clickNum = clickNum;
        this.clockTitle = clockTitle;
        // The title is linked right after its own assignment rather than at the end; the remaining
        // assignments do not depend on it, so either position works.
        setContainedBinding(this.clockTitle);
        this.commentLayout = commentLayout;
        this.commentLl = commentLl;
        this.contentNum = contentNum;
        this.courseName = courseName;
        this.duration = duration;
        this.iconIsLike = iconIsLike;
        this.likeList = likeList;
        this.likeLl = likeLl;
        this.likeNickName = likeNickName;
        this.nickName = nickName;
        this.occupiedIv = occupiedIv;
        this.originalIv = originalIv;
        this.postContent = postContent;
        this.postTitle = postTitle;
        this.signinDay = signinDay;
        this.studyFirendComment = studyFirendComment;
        this.studyFirendContent = studyFirendContent;
        this.teacherImage = teacherImage;
        this.teacherInfoLl = teacherInfoLl;
    }

    /**
     * The parameter shares its type's name, so within an implementation ClockInfoViewModel in an
     * expression means the argument.
     */
    public abstract void setClockInfoViewModel(@Nullable ClockInfoViewModel ClockInfoViewModel);

    @Nullable
    public ClockInfoViewModel getClockInfoViewModel() {
        return mClockInfoViewModel;
    }
}
