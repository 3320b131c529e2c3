/*
 * Declares the typed view references and the view-model slot of the chapter schedule layout, for a
 * subclass to fill in. The subclass passes every view through the protected constructor, which
 * stores each one in a public final field, so screen code can reach any view directly after
 * inflation. The view model is held in a @Bindable field whose setter is left abstract. The getter
 * returns whatever the subclass last stored, or null before any set.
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

import com.project.jxc.app.home.course.schedule.CourseScheduleViewModel;

/**
 * Base binding of the chapter schedule screen (activity_course_schedule): teacher, chapter and the three study steps.
 */
public abstract class ActivityCourseScheduleBinding extends ViewDataBinding {
    /**
     * The top and bottom text views come in three pairs, one for each of the steps named in the
     * fields: course learning, oral practice and course evaluation.
     */
    @NonNull
    public final TextView bottomCourseEvaluationTv;
    @NonNull
    public final TextView bottomCourseLearningTv;
    @NonNull
    public final TextView bottomOralPracticeTv;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final ImageView chapterImg;
    @NonNull
    public final TextView chapterTitle;
    /**
     * The Bg fields are TextViews rather than plain Views or images, so they can carry text as
     * well as a background.
     */
    @NonNull
    public final TextView courseEvaluationBg;
    @NonNull
    public final ImageView courseEvaluationIv;
    @NonNull
    public final TextView courseEvaluationStatus;
    @NonNull
    public final ImageView courseLearningIv;
    @NonNull
    public final TextView courseLearningStatus;
    /**
     * Plain container view. Nothing in this class puts content into it.
     */
    @NonNull
    public final FrameLayout fragmentContent;
    /**
     * The only LinearLayout among the fields. The rest are text views, image views, the container
     * and the title binding.
     */
    @NonNull
    public final LinearLayout notOralPracticeLl;
    @NonNull
    public final TextView oralPracticeBg;
    @NonNull
    public final ImageView oralPracticeIv;
    @NonNull
    public final TextView oralPracticeStatus;
    /**
     * The binding of the included title layout rather than a view, so the title's own views are
     * reached through this object.
     */
    @NonNull
    public final LayoutTitleBinding scheduleTitle;
    @NonNull
    public final TextView studyTimeTv;
    @NonNull
    public final ImageView teacherImage;
    @NonNull
    public final TextView teacherName;
    @NonNull
    public final TextView topCourseEvaluationTv;
    @NonNull
    public final TextView topCourseLearningTv;
    @NonNull
    public final TextView topOralPracticeTv;

    @Bindable
    protected CourseScheduleViewModel mCourseScheduleViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass registers, passed straight to
     * ViewDataBinding. The views must arrive in exactly this order, which is alphabetical by field
     * name and not layout order. Most of them share the TextView or ImageView type, so two swapped
     * arguments still compile but wire the wrong view to a field.
     */
    protected ActivityCourseScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottomCourseEvaluationTv
        , TextView bottomCourseLearningTv
        , TextView bottomOralPracticeTv
        , TextView categoryName
        , ImageView chapterImg
        , TextView chapterTitle
        , TextView courseEvaluationBg
        , ImageView courseEvaluationIv
        , TextView courseEvaluationStatus
        , ImageView courseLearningIv
        , TextView courseLearningStatus
        , FrameLayout fragmentContent
        , LinearLayout notOralPracticeLl
        , TextView oralPracticeBg
        , ImageView oralPracticeIv
        , TextView oralPracticeStatus
        , LayoutTitleBinding scheduleTitle
        , TextView studyTimeTv
        , ImageView teacherImage
        , TextView teacherName
        , TextView topCourseEvaluationTv
        , TextView topCourseLearningTv
        , TextView topOralPracticeTv
    ) {
        // The base is built first, with the root and field count, before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCourseEvaluationTv = bottomCourseEvaluationTv;
        this.bottomCourseLearningTv = bottomCourseLearningTv;
        this.bottomOralPracticeTv = bottomOralPracticeTv;
        this.categoryName = categoryName;
        this.chapterImg = chapterImg;
        this.chapterTitle = chapterTitle;
        this.courseEvaluationBg = courseEvaluationBg;
        this.courseEvaluationIv = courseEvaluationIv;
        this.courseEvaluationStatus = courseEvaluationStatus;
        this.courseLearningIv = courseLearningIv;
        this.courseLearningStatus = courseLearningStatus;
        this.fragmentContent = fragmentContent;
        this.notOralPracticeLl = notOralPracticeLl;
        this.oralPracticeBg = oralPracticeBg;
        this.oralPracticeIv = oralPracticeIv;
        this.oralPracticeStatus = oralPracticeStatus;
        this.scheduleTitle = scheduleTitle;
        this.studyTimeTv = studyTimeTv;
        this.teacherImage = teacherImage;
        this.teacherName = teacherName;
        this.topCourseEvaluationTv = topCourseEvaluationTv;
        this.topCourseLearningTv = topCourseLearningTv;
        this.topOralPracticeTv = topOralPracticeTv;
    }

    /**
     * The implementing subclass decides whether setting the model also marks dirty bits and
     * requests a rebind.
     */
    public abstract void setCourseScheduleViewModel(@Nullable CourseScheduleViewModel courseScheduleViewModel);

    @Nullable
    public CourseScheduleViewModel getCourseScheduleViewModel() {
        return mCourseScheduleViewModel;
    }
}
