/*
 * Holds every view of the test result screen. These are nine level labels lv1 to lv9, with line
 * views after lv4, lv6 and lv7 and marker images for lv6 and lv7. There are also the fourLevel,
 * sixLevel and sevenLevel text views, a separate circlerIv image, two error containers
 * (listeningErrorLl, syntaxErrorLl) with two lists, the wrongTopicParsing and submitTest text
 * views, and the included title. The constructor takes these 25 values in alphabetical parameter
 * order, assigns each to its final field and then links the title binding. The result view model
 * is set through the abstract setter and read through the getter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_test_answer_result: the level track, the wrong-answer lists and the submit button.
 */
public abstract class ActivityTestAnswerResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView circlerIv;
    @NonNull
    public final android.widget.TextView fourLevel;
    @NonNull
    public final android.widget.LinearLayout listeningErrorLl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listeningRecyclerView;
    /**
     * lv1 to lv9 are nine separate fields, not an array, so code that walks the levels must name
     * each one.
     */
    @NonNull
    public final android.widget.TextView lv1;
    @NonNull
    public final android.widget.TextView lv2;
    @NonNull
    public final android.widget.TextView lv3;
    @NonNull
    public final android.widget.TextView lv4;
    /**
     * Line views exist only after lv4, lv6 and lv7, and only lv6 and lv7 have their own marker
     * images.
     */
    @NonNull
    public final android.view.View lv4Line;
    @NonNull
    public final android.widget.TextView lv5;
    @NonNull
    public final android.widget.TextView lv6;
    @NonNull
    public final android.widget.ImageView lv6CirclerIv;
    @NonNull
    public final android.view.View lv6Line;
    @NonNull
    public final android.widget.TextView lv7;
    @NonNull
    public final android.widget.ImageView lv7CirclerIv;
    @NonNull
    public final android.view.View lv7Line;
    @NonNull
    public final android.widget.TextView lv8;
    @NonNull
    public final android.widget.TextView lv9;
    /**
     * recyclerView is the list with no section prefix in its name; listeningRecyclerView is the
     * other one.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView sevenLevel;
    @NonNull
    public final android.widget.TextView sixLevel;
    @NonNull
    public final android.widget.TextView submitTest;
    @NonNull
    public final android.widget.LinearLayout syntaxErrorLl;
    @NonNull
    public final LayoutTitleBinding testResultTitle;
    @NonNull
    public final android.widget.TextView wrongTopicParsing;

    @Bindable
    protected com.project.jxc.app.home.answer.TestAnswerResultViewModel mTestAnswerResultViewModel;

    /**
     * A subclass must pass the 25 values in this alphabetical order; swapping two of the same
     * type, such as lv1 and lv2, would compile but bind the wrong views.
     */
    protected ActivityTestAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView circlerIv
        , android.widget.TextView fourLevel
        , android.widget.LinearLayout listeningErrorLl
        , androidx.recyclerview.widget.RecyclerView listeningRecyclerView
        , android.widget.TextView lv1
        , android.widget.TextView lv2
        , android.widget.TextView lv3
        , android.widget.TextView lv4
        , android.view.View lv4Line
        , android.widget.TextView lv5
        , android.widget.TextView lv6
        , android.widget.ImageView lv6CirclerIv
        , android.view.View lv6Line
        , android.widget.TextView lv7
        , android.widget.ImageView lv7CirclerIv
        , android.view.View lv7Line
        , android.widget.TextView lv8
        , android.widget.TextView lv9
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView sevenLevel
        , android.widget.TextView sixLevel
        , android.widget.TextView submitTest
        , android.widget.LinearLayout syntaxErrorLl
        , LayoutTitleBinding testResultTitle
        , android.widget.TextView wrongTopicParsing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circlerIv = circlerIv;
        this.fourLevel = fourLevel;
        this.listeningErrorLl = listeningErrorLl;
        this.listeningRecyclerView = listeningRecyclerView;
        this.lv1 = lv1;
        this.lv2 = lv2;
        this.lv3 = lv3;
        this.lv4 = lv4;
        this.lv4Line = lv4Line;
        this.lv5 = lv5;
        this.lv6 = lv6;
        this.lv6CirclerIv = lv6CirclerIv;
        this.lv6Line = lv6Line;
        this.lv7 = lv7;
        this.lv7CirclerIv = lv7CirclerIv;
        this.lv7Line = lv7Line;
        this.lv8 = lv8;
        this.lv9 = lv9;
        this.recyclerView = recyclerView;
        this.sevenLevel = sevenLevel;
        this.sixLevel = sixLevel;
        this.submitTest = submitTest;
        this.syntaxErrorLl = syntaxErrorLl;
        this.testResultTitle = testResultTitle;
        this.wrongTopicParsing = wrongTopicParsing;
        // Linking after all assignments means testResultTitle is already set when it is registered
        // as a contained binding.
        setContainedBinding(this.testResultTitle);
    }

    public abstract void setTestAnswerResultViewModel(@Nullable com.project.jxc.app.home.answer.TestAnswerResultViewModel testAnswerResultViewModel);

    /**
     * Returns the stored result model, or null if none is held.
     */
    @Nullable
    public com.project.jxc.app.home.answer.TestAnswerResultViewModel getTestAnswerResultViewModel() {
        return mTestAnswerResultViewModel;
    }
}
