/*
 * Holds the two views of the teacher-comment page that code uses, the comment list and the
 * SmartRefreshLayout, plus the protected TeacherCommentViewModel slot that the subclass setter
 * writes and the getter reads.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.friend.comment.TeacherCommentViewModel;

/**
 * Base type for fragment_teacher_comment: the refreshable list of teacher-reviewed clock-ins.
 */
public abstract class FragmentTeacherCommentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentRecyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    protected TeacherCommentViewModel mTeacherCommentViewModel;

    /**
     * The list comes before the refresh layout here, so a subclass must pass them in this order
     * whatever the slots it reads them from.
     */
    protected FragmentTeacherCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView commentRecyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentRecyclerView = commentRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTeacherCommentViewModel(@Nullable TeacherCommentViewModel TeacherCommentViewModel);

    @Nullable
    public TeacherCommentViewModel getTeacherCommentViewModel() {
        return mTeacherCommentViewModel;
    }
}
