/*
 * Binds each notification message to a list row showing its title, its creation date and an unread
 * marker. MessageViewHolder looks up the three views once per row view, and convert then only sets
 * their values for the item at that row.
 */
package com.project.jxc.app.home.message.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.message.bean.MessageBean;

import me.spark.mvvm.utils.StringUtils;

/**
 *  Desc：消息通知
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean, MessageAdapter.MessageViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(MessageViewHolder holder, MessageBean.DataBean item) {
        // Empty fields get empty text rather than being skipped, because row views are reused and
        // would otherwise keep an earlier message's text.
        if (StringUtils.isNotEmpty(item.getMsgTitle())){
            holder.messageTitle.setText(item.getMsgTitle());
        } else {
            holder.messageTitle.setText("");
        }
        // The marker is visible only for unread messages.
        if (item.isRead()) {
            holder.isRead.setVisibility(View.GONE);
        } else {
            holder.isRead.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(item.getCreateDate())){
            holder.messageTime.setText(item.getCreateDate());
        } else {
            holder.messageTime.setText("");
        }
    }

    class MessageViewHolder extends BaseViewHolder{

        TextView messageTitle;
        View isRead;
        TextView messageTime;
        public MessageViewHolder(View itemView) {
            super(itemView);
            messageTitle = itemView.findViewById(R.id.message_title);
            isRead = itemView.findViewById(R.id.is_read);
            messageTime = itemView.findViewById(R.id.message_time);
        }
    }
}
