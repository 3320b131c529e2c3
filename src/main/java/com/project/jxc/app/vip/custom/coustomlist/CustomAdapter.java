/*
 * Feeds a sticky-header list with chapter rows from a CustomListBean. Each row's stage number is
 * its header id, so rows of one stage group under one header. isHideView flips a stage in a set of
 * collapsed stages and refreshes the list. For every stage in that set, getView hides the row's
 * inner layout and getHeaderView marks the header's state icon as selected.
 */
package com.project.jxc.app.vip.custom.coustomlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.jxc.R;
import com.project.jxc.app.vip.custom.coustomlist.bean.CustomListBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 定制计划列表: one row per chapter, grouped under a sticky header per stage. A collapsed stage
 * keeps its rows (positions stay the chapter indices) but shows them with no height.
 */
public class CustomAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final LayoutInflater mInflater;
    /**
     * The bean's own list is taken as returned, and rows appear in list order. The sticky list
     * starts a new header whenever the header id changes between neighbours, so each stage's rows
     * should be adjacent to get one header per stage.
     */
    private final List<CustomListBean.AllBeanBean> mData;
    //收起的阶段
    private final Set<Integer> mHideStages = new HashSet<>();

    public CustomAdapter(Context context, CustomListBean bean) {
        mInflater = LayoutInflater.from(context);
        mData = bean.getAllBean();
    }

    /**
     * 收起 / 展开 one stage's rows.
     */
    public void isHideView(int headerId) {
        // Set.remove returns true when the stage was collapsed, and removing it expands the stage;
        // otherwise add collapses it. Example: two calls with 2 leave the set as it started.
        if (!mHideStages.remove(headerId)) {
            mHideStages.add(headerId);
        }
        // Refreshing redraws rows and headers together, so a header icon and its rows never
        // disagree.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_custom_list, parent, false);
        }
        CustomListBean.AllBeanBean item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.chapter_title)).setText(item.getChapterTitle());
        // Only the chapter_ll child is hidden and the row view itself stays, so list positions
        // still equal indices in mData.
        convertView.findViewById(R.id.chapter_ll).setVisibility(mHideStages.contains(item.getStageNum()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_custom_header, parent, false);
        }
        CustomListBean.AllBeanBean item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.stage_title)).setText(item.getStageTitle());
        // A selected icon means the stage is collapsed; it is not selected while the rows are
        // shown.
        convertView.findViewById(R.id.stage_state_iv).setSelected(mHideStages.contains(item.getStageNum()));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Example: rows with stages 1, 1, 2 give ids 1, 1, 2, which is one header over the first
        // two rows and a new one at the third.
        return mData.get(position).getStageNum();
    }
}
