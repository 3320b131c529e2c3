/*
 * Binds each course of the week to a horizontal-list row showing its weekday, chapter title and
 * cover.
 */
package com.project.jxc.app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.apply.bean.CollegeListBean;
import com.project.jxc.app.image.LoadImage;

import me.spark.mvvm.base.BaseHost;

/**
 * 首页大学规划：本周课程（横向列表）
 */
public class CollegeAdapter extends BaseQuickAdapter<CollegeListBean.DataBean, BaseViewHolder> {

    public CollegeAdapter() {
        super(R.layout.item_college_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeListBean.DataBean item) {
        // The cover path is relative, so the image host is prefixed; icon_default_list_one is
        // passed along as the default image.
        LoadImage.roundImageView(getContext(), BaseHost.HOST_IMAGE + item.getChapterCover(), R.mipmap.icon_default_list_one, helper.getView(R.id.chapter_cover));
        helper.setText(R.id.week_day, item.getWeekDay());
        helper.setText(R.id.chapter_title, item.getChapterTitle());
    }
}
