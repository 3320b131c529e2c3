/*
 * Exposes the test guide screen's start button and included title bar to its host, and carries the
 * guide view model set through the abstract setter and read back through the getter.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_test_guide: the title bar and the start button.
 */
public abstract class ActivityTestGuideBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView testBtn;
    @NonNull
    public final LayoutTitleBinding testGuideTitle;

    @Bindable
    protected com.project.jxc.app.home.answer.TestGuideViewModel mTestGuideViewModel;

    protected ActivityTestGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView testBtn
        , LayoutTitleBinding testGuideTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testBtn = testBtn;
        this.testGuideTitle = testGuideTitle;
        // Makes the title binding report its rebind needs through this binding rather than on its
        // own.
        setContainedBinding(this.testGuideTitle);
    }

    public abstract void setTestGuideViewModel(@Nullable com.project.jxc.app.home.answer.TestGuideViewModel testGuideViewModel);

    /**
     * Null when no model is stored.
     */
    @Nullable
    public com.project.jxc.app.home.answer.TestGuideViewModel getTestGuideViewModel() {
        return mTestGuideViewModel;
    }
}
