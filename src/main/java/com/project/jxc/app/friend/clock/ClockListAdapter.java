/*
 * Binds a user's own check-in entries (title, time, content) to rows and reports the tapped
 * entry's blogid. The constructor wires the library's row-click listener to forward to an
 * OnOnItemClickListener that is set later.
 */
package com.project.jxc.app.friend.clock;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.friend.clock.bean.ClockListBean;

/**
 * 个人打卡列表，点击条目返回该条打卡的blogid
 */
public class ClockListAdapter extends BaseQuickAdapter<ClockListBean.DataBean.DatasBean, BaseViewHolder> {

    private OnOnItemClickListener mOnOnItemClickListener;

    public ClockListAdapter() {
        super(R.layout.item_clock_list);
        setOnItemClickListener((adapter, view, position) -> {
            // The listener is read at tap time, so setting it after construction works; the size
            // check drops taps whose position lies outside the data.
            if (mOnOnItemClickListener != null && position < getData().size()) {
                mOnOnItemClickListener.onOnItemClickListener(getData().get(position).getBlogid());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClockListBean.DataBean.DatasBean item) {
        helper.setText(R.id.post_title, item.getPosttitle())
                .setText(R.id.post_time, item.getPosttime())
                .setText(R.id.post_content, item.getPostcontent());
    }

    public interface OnOnItemClickListener {
        void onOnItemClickListener(String id);
    }

    /**
     * Overloads the library's setOnItemClickListener rather than overriding it; the constructor's
     * three-argument lambda goes to the library version.
     */
    public void setOnItemClickListener(OnOnItemClickListener listener) {
        mOnOnItemClickListener = listener;
    }
}
