/*
 * Bottom sheet for confirming logout. onCreate wires the two buttons of layout_exit_login_popup,
 * and the caller supplies the logout action through setOnExitLoginListener. The listener is read
 * only at click time, so it may be set before or after the popup is shown.
 */
package com.project.jxc.app.mine.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.project.jxc.R;

/**
 * 退出登录确认弹窗: confirm tells the listener and closes, cancel only closes.
 */
public class ExitLoginPopup extends BottomPopupView {

    /**
     * Null until set; a confirm click with no listener only closes the popup.
     */
    private OnExitLoginListener mOnExitLoginListener;

    public ExitLoginPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_exit_login_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.exit_login_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the listener's work starts
                // while the sheet is closing.
                dismiss();
                if (mOnExitLoginListener != null) {
                    mOnExitLoginListener.onExitLogin();
                }
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null leaves confirm as a plain close.
     */
    public void setOnExitLoginListener(OnExitLoginListener onExitLoginListener) {
        this.mOnExitLoginListener = onExitLoginListener;
    }

    public interface OnExitLoginListener {
        void onExitLogin();
    }
}
