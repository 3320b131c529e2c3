/*
 * Binds each method course to a row of item_method_course, showing its portrait image, title,
 * category and teacher name.
 */
package com.project.jxc.app.home.method.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.method.bean.MethodListBean;
import com.project.jxc.app.image.LoadImage;

import me.spark.mvvm.base.BaseHost;

/**
 * 方法课列表
 */
public class MethodCourseAdapter extends BaseQuickAdapter<MethodListBean.DataBean, BaseViewHolder> {

    public MethodCourseAdapter() {
        super(R.layout.item_method_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, MethodListBean.DataBean item) {
        // The image URL is the image host followed by the item's portrait path, so a null path
        // appends the text "null". The default list image is passed along with it.
        LoadImage.roundImageView(getContext(), BaseHost.HOST_IMAGE + item.getPortraitpic(), R.mipmap.icon_default_list_one, helper.getView(R.id.portrait_pic_iv));
        helper.setText(R.id.course_title, item.getCoursetitle());
        helper.setText(R.id.category_tv, item.getCategory());
        helper.setText(R.id.teacher_name, item.getTeachername());
    }
}
