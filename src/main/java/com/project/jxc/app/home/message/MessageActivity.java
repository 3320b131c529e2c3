/*
 * Lists the user's notification messages and opens a message's detail page when a row is tapped.
 * initView sets up the status bar, the title and a RecyclerView with MessageAdapter.
 * initViewObservable listens for the view model's message event and hands its data list to the
 * adapter. The list is requested in every onResume, so returning from a detail page loads it
 * again.
 */
package com.project.jxc.app.home.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.message.adapter.MessageAdapter;
import com.project.jxc.app.home.message.bean.MessageBean;
import com.project.jxc.app.home.message.msgcontent.MsgDetailActivity;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityMessageBinding;

import java.util.List;

import me.spark.mvvm.base.BaseActivity;

/**
 * @Desc： <> 消息页面
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding, MessageViewModel> {

    private MessageAdapter mMessageAdapter;
    /**
     * Holds the same rows the adapter shows, so a tapped position maps to a message id and
     * content. It stays null until the first reply that has data.
     */
    private List<MessageBean.DataBean> mData;

    /**
     * Starts this activity from the given context.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the message list each time the screen comes to the foreground, including the
        // first start; the reply arrives through messageEvent.
        viewModel.appliationMsgRequest();
    }

    @Override
    public void initView() {
        super.initView();
        // 改变statusBar
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.msgListTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.message_notification));
        binding.msgListTitle.setTitleBean(titleBean);
        setTitleListener(binding.msgListTitle.titleRootLeft);

        binding.msgRecycler.setLayoutManager(new LinearLayoutManager(this));
        mMessageAdapter = new MessageAdapter();
        binding.msgRecycler.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Skips a position past the end of the stored list, so a stale tap cannot index
                // out of range.
                if (mData.size() > position) {
                    MsgDetailActivity.getInstance(MessageActivity.this, mData.get(position).getId(), mData.get(position).getMsgContent());
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public int initVariableId() {
        return BR.messageViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.messageEvent.observe(this, new Observer<MessageBean>() {
            @Override
            public void onChanged(MessageBean messageBean) {
                // A reply without data leaves the current list on screen instead of clearing it.
                if (null == messageBean.getData()) {
                    return;
                }
                mData = messageBean.getData();
                // Replaces the adapter's whole list with the new data.
                mMessageAdapter.setNewInstance(mData);
            }
        });
    }
}
