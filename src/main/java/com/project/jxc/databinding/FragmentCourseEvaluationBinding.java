/*
 * Gathers the evaluation page's views: a star RatingBar from the app's own ratingbar package, a
 * feedback EditText, a countTv label, the submit text view and the included title binding. The
 * protected constructor only assigns these fields. The evaluation view model is written through
 * the abstract setter and read through the getter.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.home.course.schedule.evaluation.CourseEvalutaionViewModel;
import com.project.jxc.app.ui.ratingbar.RatingBar;

/**
 * Base binding of the chapter evaluation page (fragment_course_evaluation): stars, feedback text and submit.
 */
public abstract class FragmentCourseEvaluationBinding extends ViewDataBinding {
    @NonNull
    public final TextView countTv;
    @NonNull
    public final LayoutTitleBinding evaluationTitle;
    @NonNull
    public final EditText feedbackEt;
    /**
     * RatingBar is com.project.jxc.app.ui.ratingbar.RatingBar, not android.widget.RatingBar, so
     * platform RatingBar methods cannot be assumed.
     */
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView submitEvaluationBtn;

    /**
     * The field, getter and setter keep the CourseEvalutaionViewModel spelling of the type name.
     */
    @Bindable
    protected CourseEvalutaionViewModel mCourseEvalutaionViewModel;

    protected FragmentCourseEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countTv
        , LayoutTitleBinding evaluationTitle
        , EditText feedbackEt
        , RatingBar ratingBar
        , TextView submitEvaluationBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countTv = countTv;
        this.evaluationTitle = evaluationTitle;
        this.feedbackEt = feedbackEt;
        this.ratingBar = ratingBar;
        this.submitEvaluationBtn = submitEvaluationBtn;
    }

    public abstract void setCourseEvalutaionViewModel(@Nullable CourseEvalutaionViewModel courseEvalutaionViewModel);

    @Nullable
    public CourseEvalutaionViewModel getCourseEvalutaionViewModel() {
        return mCourseEvalutaionViewModel;
    }
}
