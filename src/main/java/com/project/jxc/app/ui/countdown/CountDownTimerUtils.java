/*
 * Turns a TextView into a code-resend button driven by CountDownTimer: each tick keeps it disabled
 * and unclickable while showing the remaining seconds, and onFinish restores the resend text and
 * re-enables it; nothing happens until the caller calls start().
 */
package com.project.jxc.app.ui.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.project.jxc.R;

/**
 * 验证码倒计时：计时期间按钮显示剩余秒数且不可点，结束后恢复为"重新获取"并可再次点击
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    /**
     * @param textView          倒计时显示在这个控件上
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Every tick re-applies the disabled state, then shows the seconds rounded up: 59001 ms
        // gives (59001 + 999) / 1000 = 60, and 1 ms still shows 1.
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        // 向上取整，刚开始显示 60s 而不是 59s
        mTextView.setText(mTextView.getContext().getString(R.string.count_down_seconds, (int) ((millisUntilFinished + 999) / 1000)));
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.count_down_resend);
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}
