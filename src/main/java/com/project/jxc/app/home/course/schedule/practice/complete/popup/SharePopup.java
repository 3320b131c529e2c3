/*
 * A bottom sheet with two share icons; each tap calls one of the two callbacks set through
 * setOnSendListener and then closes the sheet. The callbacks are read only when a tap happens, so
 * both must be set before the sheet is shown.
 */
package com.project.jxc.app.home.course.schedule.practice.complete.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.project.jxc.R;

public class SharePopup extends BottomPopupView {

    public SharePopup(Context context) {
        super(context);
    }


    @Override
    protected void init() {
        super.init();


        // The icon with id icon_wx_friend drives the first callback, onShareFriends. The sheet is
        // dismissed only after the callback returns.
        findViewById(R.id.icon_wx_friend).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onShareFriends();
                dismiss();
            }
        });

        // The icon with id icon_share_friends drives the second callback, onShareWxFriends.
        findViewById(R.id.icon_share_friends).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWxListener.onShareWxFriends();
                dismiss();
            }
        });
    }


    OnShareFriendsListener mListener;
    OnShareWxFriendsListener mWxListener;

    public interface OnShareFriendsListener {
        void onShareFriends();
    }

    public interface OnShareWxFriendsListener {
        void onShareWxFriends();
    }


    /**
     * Returns this so the call can be chained after construction. Both click handlers call their
     * callback without a null check, so both arguments are needed.
     */
    public SharePopup setOnSendListener(OnShareFriendsListener listener, OnShareWxFriendsListener wxlistener) {
        this.mListener = listener;
        this.mWxListener = wxlistener;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_popup;
    }


}
