/*
 * Shows one message and marks it read. getInstance puts the message id and content into the
 * intent. initView styles the status bar and title, then renders the content in a WebView, and
 * initData sends the id to the view model's read request. The extra keys "id" and "content" must
 * match between getInstance and the two reads.
 */
package com.project.jxc.app.home.message.msgcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.message.MessageViewModel;
import com.project.jxc.app.ui.webview.MyWebViewClient;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityMsgDetailBinding;

import me.spark.mvvm.base.BaseActivity;

/**
 * 消息详情：显示消息内容，并标记为已读
 */
public class MsgDetailActivity extends BaseActivity<ActivityMsgDetailBinding, MessageViewModel> {

    /**
     * Starts this screen rather than returning an instance. The content extra is rendered as HTML,
     * and the id is sent as the read request.
     */
    public static void getInstance(Context context, String id, String content) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_detail;
    }

    @Override
    public int initVariableId() {
        return BR.messageViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        // Pushes the title's fake status bar view down by the status bar height, so the title row
        // is not drawn under the status bar.
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.msgDetailTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.message_detail));
        binding.msgDetailTitle.setTitleBean(titleBean);
        setTitleListener(binding.msgDetailTitle.titleRootLeft);
        binding.contentWebView.setWebViewClient(new MyWebViewClient());
        String content = getIntent().getStringExtra("content");
        // A null content extra falls back to an empty page. The content is treated as UTF-8 HTML,
        // so any markup in it is interpreted rather than shown as text.
        binding.contentWebView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html; charset=UTF-8", "utf-8", null);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after initView; a missing id extra is passed on as null.
        viewModel.readMsgRequest(getIntent().getStringExtra("id"));
    }
}
