/*
 * Declares the quiz screen's view references: the included title binding, a question list, a
 * result state text, the image view whetherPassesNot, and three text views named for actions
 * (submit, back to study, try again). It also keeps the QuizViewModel slot. Subclasses pass every
 * view into the constructor, which assigns each to a public final field for callers to use
 * directly.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.app.home.course.quiz.QuizViewModel;

/**
 * Base binding of the chapter quiz screen (activity_quiz): the question list, or the result header with its two buttons.
 */
public abstract class ActivityQuizBinding extends ViewDataBinding {
    @NonNull
    public final TextView backStudyTv;
    @NonNull
    public final LayoutTitleBinding quizTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView submitTestResult;
    @NonNull
    public final TextView testResultStateTv;
    @NonNull
    public final TextView tryAginBtn;
    @NonNull
    public final ImageView whetherPassesNot;

    /**
     * Null until setQuizViewModel is given one; getQuizViewModel returns it as it stands.
     */
    @Bindable
    protected QuizViewModel mQuizViewModel;

    /**
     * The seven view parameters arrive in the same order as the fields they are stored in.
     */
    protected ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView backStudyTv
        , LayoutTitleBinding quizTitle
        , RecyclerView recyclerView
        , TextView submitTestResult
        , TextView testResultStateTv
        , TextView tryAginBtn
        , ImageView whetherPassesNot
    ) {
        // The subclass picks _localFieldCount, the number of observable objects ViewDataBinding
        // tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backStudyTv = backStudyTv;
        this.quizTitle = quizTitle;
        this.recyclerView = recyclerView;
        this.submitTestResult = submitTestResult;
        this.testResultStateTv = testResultStateTv;
        this.tryAginBtn = tryAginBtn;
        this.whetherPassesNot = whetherPassesNot;
    }

    public abstract void setQuizViewModel(@Nullable QuizViewModel quizViewModel);

    @Nullable
    public QuizViewModel getQuizViewModel() {
        return mQuizViewModel;
    }
}
