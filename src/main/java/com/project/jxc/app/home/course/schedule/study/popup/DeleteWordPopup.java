/*
 * Asks for confirmation with two buttons. cancel_tv only dismisses, while confirm_tv calls the
 * listener given to setOnConfirmListener and then dismisses. The listener field is read when the
 * button is clicked, so it can be set before or after the popup is shown.
 */
package com.project.jxc.app.home.course.schedule.study.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.project.jxc.R;

/**
 * 移出生词本前的确认弹窗（生词本页面也用它）
 */
public class DeleteWordPopup extends BasePopupView {

    private OnConfirmListener mOnConfirmListener;

    public DeleteWordPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_delete_word_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirm_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener is allowed; confirm then acts exactly like cancel.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm();
                }
                // The dismiss comes after onConfirm, so the popup is still showing while the
                // callback runs.
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
