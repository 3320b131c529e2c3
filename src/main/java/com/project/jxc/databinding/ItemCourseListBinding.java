/*
 * Abstract binding base for a chapter list item. It holds the cover image, title text and lock
 * text views passed in by the subclass constructor, plus one bindable ListBean. The subclass
 * setter stores the bean and schedules the rebind that fills the views. getCourseListBean returns
 * the stored bean, or null until one is set.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.home.course.bean.CourseListBean;

/**
 * Base binding of one chapter row (item_course_list).
 */
public abstract class ItemCourseListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chaptercoverIv;
    @NonNull
    public final TextView chaptertitleTv;
    @NonNull
    public final TextView lockTv;

    @Bindable
    protected CourseListBean.DataBean.ListBean mCourseListBean;

    protected ItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView chaptercoverIv
        , TextView chaptertitleTv
        , TextView lockTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chaptercoverIv = chaptercoverIv;
        this.chaptertitleTv = chaptertitleTv;
        this.lockTv = lockTv;
    }

    /**
     * Null is accepted; the subclass then shows no title and leaves the lock label visible.
     */
    public abstract void setCourseListBean(@Nullable CourseListBean.DataBean.ListBean courseListBean);

    @Nullable
    public CourseListBean.DataBean.ListBean getCourseListBean() {
        return mCourseListBean;
    }
}
