/*
 * Binds each chapter category to the single text view of the search flow item layout. The category
 * name becomes the text. The auth flag picks the color: only the exact string "true" selects
 * color_D733, and anything else, including an empty flag, falls back to color_2121.
 */
package com.project.jxc.app.home.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.bean.UserChapterBean;

import me.spark.mvvm.utils.StringUtils;

public class SearchAdapter extends BaseQuickAdapter<UserChapterBean.DataBean, BaseViewHolder> {


    public SearchAdapter() {
        super(R.layout.item_search_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChapterBean.DataBean item) {
        // An empty name clears the text the recycled holder last showed.
        if (StringUtils.isNotEmpty(item.getCategoryName())) {
            helper.setText(R.id.flow_tv, item.getCategoryName());
        } else {
            helper.setText(R.id.flow_tv, "");
        }
        // Every path sets a color, so a recycled holder never keeps the color of the item it
        // showed before.
        if (StringUtils.isNotEmpty(item.getIsAuth())) {
            if ("true".equals(item.getIsAuth())) {
                helper.setTextColor(R.id.flow_tv, getContext().getResources().getColor(R.color.color_D733));
            } else {
                helper.setTextColor(R.id.flow_tv, getContext().getResources().getColor(R.color.color_2121));
            }
        } else {
            helper.setTextColor(R.id.flow_tv, getContext().getResources().getColor(R.color.color_2121));
        }
    }
}
