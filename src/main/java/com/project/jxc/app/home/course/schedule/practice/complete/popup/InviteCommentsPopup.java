/*
 * Shows the layout_invite_comments_popup view, whose know_tv button only dismisses the popup. The
 * popup has no callback, so the caller learns nothing about the tap.
 */
package com.project.jxc.app.home.course.schedule.practice.complete.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.project.jxc.R;

/**
 * 邀请老师点评成功的提示弹窗
 */
public class InviteCommentsPopup extends BasePopupView {

    public InviteCommentsPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_invite_comments_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This lookup works in onCreate because the layout named by getImplLayoutId has already
        // been inflated by then.
        findViewById(R.id.know_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
