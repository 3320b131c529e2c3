/*
 * Declares the typed view fields, the included title binding and the view-model slot for the
 * activity_teacher_comment layout, plus static factories. The inflate overloads without a
 * component forward DataBindingUtil's default component to those with one, which call
 * ViewDataBinding.inflateInternal with R.layout.activity_teacher_comment. bind attaches to a view
 * already inflated from that layout. A subclass supplies the views to the constructor and
 * implements the view-model setter.
 */
package com.project.jxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.R;
import com.project.jxc.app.mine.comment.TeacherCommentViewModel;

public abstract class ActivityTeacherCommentBinding extends ViewDataBinding {

    /**
     * Its text is written during rebinds from the view model's commentCount observable.
     */
    @NonNull
    public final android.widget.TextView commentCount;
    @NonNull
    public final LayoutTitleBinding commentTitle;
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final cn.enjoytoday.shadow.ShadowLayout headerShadow;
    @NonNull
    public final android.widget.ImageView iconLearnedIv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Set through the abstract setter and returned by the getter; null until a model is set.
     */
    @Bindable
    protected TeacherCommentViewModel mTeacherCommentViewModel;

    protected ActivityTeacherCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commentCount, LayoutTitleBinding commentTitle, FrameLayout fragmentContent
        , cn.enjoytoday.shadow.ShadowLayout headerShadow, android.widget.ImageView iconLearnedIv
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCount = commentCount;
        this.commentTitle = commentTitle;
        // The title include is linked right after it is assigned, so its rebind requests pass
        // through this binding.
        setContainedBinding(this.commentTitle);
        this.fragmentContent = fragmentContent;
        this.headerShadow = headerShadow;
        this.iconLearnedIv = iconLearnedIv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setTeacherCommentViewModel(@Nullable TeacherCommentViewModel TeacherCommentViewModel);

    @Nullable
    public TeacherCommentViewModel getTeacherCommentViewModel() {
        return mTeacherCommentViewModel;
    }

    @NonNull
    public static ActivityTeacherCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeacherCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the layout params, and attachToRoot decides whether the inflated view is
        // added to it.
        return ViewDataBinding.<ActivityTeacherCommentBinding>inflateInternal(inflater, R.layout.activity_teacher_comment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeacherCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new view is not attached anywhere.
        return ViewDataBinding.<ActivityTeacherCommentBinding>inflateInternal(inflater, R.layout.activity_teacher_comment, null, false, component);
    }
    public static ActivityTeacherCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTeacherCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from activity_teacher_comment; the layout id selects the
        // binding class.
        return (ActivityTeacherCommentBinding)bind(component, view, R.layout.activity_teacher_comment);
    }
}
