/*
 * Binds chapter rows: cover and teacher images, title, category, teacher name and time. A status
 * label appears only for status codes "0", "1" and "2".
 */
package com.project.jxc.app.home.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.search.bean.SearchListBean;
import com.project.jxc.app.image.LoadImage;

import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

/**
 * 章节列表：搜索结果、学院课程表
 */
public class SearchListAdapter extends BaseQuickAdapter<SearchListBean.DataBean.ListBean, BaseViewHolder> {

    public SearchListAdapter() {
        super(R.layout.item_search_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.DataBean.ListBean item) {
        LoadImage.roundImageView(getContext(), BaseHost.HOST_IMAGE + item.getChaptercover(), R.mipmap.icon_default_list_one, helper.getView(R.id.chapter_cover));
        LoadImage.circleImageView(getContext(), BaseHost.HOST_IMAGE + item.getTeacherimg(), helper.getView(R.id.teacher_img));
        helper.setText(R.id.chapter_title, item.getChaptertitle());
        helper.setText(R.id.category_name, item.getCategoryName());
        helper.setText(R.id.teacher_name, item.getTeachername());
        // 学院课程显示上课星期
        helper.setText(R.id.create_time, StringUtils.isNotEmpty(item.getWeekDay()) ? item.getWeekDay() + " " + item.getCreatetime() : item.getCreatetime());
        // 课程状态 0：已结束 1：进行中 2：未开始，搜索结果没有状态
        String[] states = getContext().getResources().getStringArray(R.array.cred_status_array);
        String state = item.getCredStatus();
        // Only the three known codes pass, so any other value, including null or empty, hides the
        // label and never reaches Integer.parseInt. For example, "1" shows states[1].
        boolean shown = "0".equals(state) || "1".equals(state) || "2".equals(state);
        helper.setGone(R.id.cred_status, !shown);
        // The text is cleared when hidden, so a recycled row keeps no stale status. The status
        // array must hold at least three entries for index 2 to exist.
        helper.setText(R.id.cred_status, shown ? states[Integer.parseInt(state)] : "");
    }
}
