/*
 * View that draws, inside its padding, a gray rounded track, an orange rounded bar up to the
 * learned percentage, and a blue vertical marker at the target percentage; both values are clamped
 * to 0–100 only when drawn.
 */
package com.project.jxc.app.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 学习进度条：灰色底条上画已学进度（橙色），目标进度用一条竖线标出。进度都是百分比（0-100）。
 */
public class ProgressBarView extends View {

    private int mProgress;
    private int mOtherProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 已学进度，只保存数值，需调用 invalidate 重画
     */
    public void setmProgress(int progress) {
        mProgress = progress;
    }

    /**
     * 目标进度
     */
    public void setmOtherProgress(int otherProgress) {
        mOtherProgress = otherProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Corner radius is half the inner height, so the ends are fully round; the target marker
        // is also r wide.
        float left = getPaddingLeft(), top = getPaddingTop(), r = h / 2;
        //底条
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        //已学进度
        mPaint.setColor(Color.parseColor("#FF8A00"));
        mRect.set(left, top, left + w * clamp(mProgress) / 100f, top + h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        //目标进度
        mPaint.setColor(Color.parseColor("#1E88E5"));
        // The marker is centred on the target and clipped to the track: with left 0, w 200, h 10
        // and target 50, x is 100 and it spans 97.5 to 102.5, while at target 0 it spans 0 to 2.5.
        float x = left + w * clamp(mOtherProgress) / 100f;
        canvas.drawRect(Math.max(left, x - r / 2), top, Math.min(left + w, x + r / 2), top + h, mPaint);
    }

    private static int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }
}
