/*
 * Binds each chapter entry into the data-bound item_course_list row and loads its cover with
 * rounded corners. The cover path is appended to BaseHost.HOST_IMAGE, so the bean holds a relative
 * path.
 */
package com.project.jxc.app.home.course.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.course.bean.CourseListBean;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.databinding.ItemCourseListBinding;

import me.spark.mvvm.base.BaseHost;

/**
 * 章节列表条目：封面、标题，未开通的章节显示“未开通”
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseDataBindingHolder<ItemCourseListBinding>> {

    /**
     * Used only to load the cover image.
     */
    private Context mContext;

    public CourseListAdapter(Context context) {
        super(R.layout.item_course_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCourseListBinding> holder, CourseListBean.DataBean.ListBean listBean) {
        ItemCourseListBinding binding = holder.getDataBinding();
        // A holder without a binding is skipped, which leaves the row unfilled.
        if (binding == null) {
            return;
        }
        binding.setCourseListBean(listBean);
        // Applies the binding at once, so the row shows the new bean before it is drawn rather
        // than on the next frame.
        binding.executePendingBindings();
        // Example: with chaptercover "a/b.jpg" the loaded URL is HOST_IMAGE followed by "a/b.jpg";
        // a null cover yields the text "null" appended.
        LoadImage.roundImageView(mContext, BaseHost.HOST_IMAGE + listBean.getChaptercover(), binding.chaptercoverIv);
    }
}
