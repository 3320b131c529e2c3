/*
 * Gives the answer screen typed access to its views: the included title bar, a web view for the
 * question, the audio row with its time label and status icon, the currentPage, nextQuestion and
 * onTopic text views, and the options list. The constructor stores each view in a final field and
 * links the included title binding. The view model enters through the abstract setter and is read
 * back through getTestAnswerViewModel.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_test_answer: the question, its audio row, the options and the paging buttons.
 */
public abstract class ActivityTestAnswerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding answerTitle;
    /**
     * answerTv is a WebView rather than a TextView, so the question is shown as web content.
     */
    @NonNull
    public final android.webkit.WebView answerTv;
    @NonNull
    public final android.widget.LinearLayout audioLl;
    @NonNull
    public final android.widget.TextView audioTime;
    @NonNull
    public final android.widget.TextView currentPage;
    @NonNull
    public final android.widget.TextView nextQuestion;
    @NonNull
    public final android.widget.TextView onTopic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionsRecyclerView;
    @NonNull
    public final android.widget.ImageView playerStatus;

    @Bindable
    protected com.project.jxc.app.home.answer.TestAnswerViewModel mTestAnswerViewModel;

    protected ActivityTestAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding answerTitle
        , android.webkit.WebView answerTv
        , android.widget.LinearLayout audioLl
        , android.widget.TextView audioTime
        , android.widget.TextView currentPage
        , android.widget.TextView nextQuestion
        , android.widget.TextView onTopic
        , androidx.recyclerview.widget.RecyclerView optionsRecyclerView
        , android.widget.ImageView playerStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerTitle = answerTitle;
        this.answerTv = answerTv;
        this.audioLl = audioLl;
        this.audioTime = audioTime;
        this.currentPage = currentPage;
        this.nextQuestion = nextQuestion;
        this.onTopic = onTopic;
        this.optionsRecyclerView = optionsRecyclerView;
        this.playerStatus = playerStatus;
        // Links the included title binding to this one, so title rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.answerTitle);
    }

    /**
     * Subclasses implement this to store the model; the annotation allows null.
     */
    public abstract void setTestAnswerViewModel(@Nullable com.project.jxc.app.home.answer.TestAnswerViewModel testAnswerViewModel);

    @Nullable
    public com.project.jxc.app.home.answer.TestAnswerViewModel getTestAnswerViewModel() {
        return mTestAnswerViewModel;
    }
}
