/*
 * Offers five fixed playback speeds in a bottom sheet, mapping SPEEDS[i] onto the i-th child
 * TextView of speed_ll. onCreate colours the entry equal to the constructor's speed, and each
 * click reports that entry's speed to the listener and closes the sheet.
 */
package com.project.jxc.app.home.course.schedule.study.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.project.jxc.R;

/**
 * 播放倍速选择：0.5x / 0.8x / 常速 / 1.2x / 1.5x，当前倍速高亮
 */
public class SpeedPopup extends BottomPopupView {

    /**
     * The order must match the children of speed_ll, and the layout needs at least five children.
     * A missing child makes getChildAt return null, and the setTextColor call then throws.
     */
    private static final float[] SPEEDS = {0.5f, 0.8f, 1.0f, 1.2f, 1.5f};

    private float mSpeed;
    private OnConfirmListener mOnConfirmListener;

    public SpeedPopup(Context context, float speed) {
        super(context);
        mSpeed = speed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_speed_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewGroup speedLl = findViewById(R.id.speed_ll);
        for (int i = 0; i < SPEEDS.length; i++) {
            // The speed is copied into a final local so each click listener reports its own
            // entry's value.
            final float speed = SPEEDS[i];
            TextView speedTv = (TextView) speedLl.getChildAt(i);
            // This uses exact float equality: a current speed of 1.0f highlights the third entry,
            // but a value such as 1.25f matches nothing and leaves every entry in the normal
            // colour.
            speedTv.setTextColor(ContextCompat.getColor(getContext(), speed == mSpeed ? R.color.color_f772 : R.color.color_3333));
            speedTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap only closes the sheet and the chosen speed is
                    // lost.
                    if (mOnConfirmListener != null) {
                        mOnConfirmListener.onConfirm(speed);
                    }
                    dismiss();
                }
            });
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(float speed);
    }
}
