/*
 * Declares the method course screen's fragment container, included title binding and recycler
 * view, plus a @Bindable view-model slot. A subclass supplies these through the constructor, which
 * attaches the title as a child binding.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_method_course: the title bar, the course list and the container of the detail page.
 */
public abstract class ActivityMethodCourseBinding extends ViewDataBinding {
    /**
     * A container view. Nothing in this class places content in it.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContent;
    @NonNull
    public final LayoutTitleBinding methodTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Typed by its fully qualified name. It is null until the subclass setter stores one.
     */
    @Bindable
    protected com.project.jxc.app.home.method.MethodCourseViewModel mMethodCourseViewModel;

    /**
     * The arguments arrive in field-name order, while the shown subclass pulls them from slots 4,
     * 2 and 3.
     */
    protected ActivityMethodCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContent
        , LayoutTitleBinding methodTitle
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.methodTitle = methodTitle;
        this.recyclerView = recyclerView;
        // Parents the included title to this binding, so the title's rebind requests go through
        // this binding.
        setContainedBinding(this.methodTitle);
    }

    public abstract void setMethodCourseViewModel(@Nullable com.project.jxc.app.home.method.MethodCourseViewModel methodCourseViewModel);

    @Nullable
    public com.project.jxc.app.home.method.MethodCourseViewModel getMethodCourseViewModel() {
        return mMethodCourseViewModel;
    }
}
