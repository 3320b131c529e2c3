/*
 * Movement method that reports taps on spans of one chosen class: on finger-up it maps the touch
 * to a text offset, and if a span of that class covers it, sends the first such span to the
 * handler as MSG_SPAN_CLICK and consumes the event; all other events, and taps outside such spans,
 * go to LinkMovementMethod.
 */
package com.project.jxc.app.ui.htmlspanner;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击指定类型的 span（如图片）时，把该 span 以 what=2 的消息发给 handler；其余点击按普通链接处理
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    public static final int MSG_SPAN_CLICK = 2;

    /**
     * Static and shared, so a later getInstance call also redirects clicks from TextViews that
     * took the instance earlier.
     */
    private static LinkMovementMethodExt sInstance;

    private Handler mHandler;
    private Class<?> mSpanClass;

    /**
     * 全局一个实例，使用最近一次传入的 handler 和 span 类型
     */
    public static LinkMovementMethodExt getInstance(Handler handler, Class<?> spanClass) {
        if (sInstance == null) {
            sInstance = new LinkMovementMethodExt();
        }
        sInstance.mHandler = handler;
        sInstance.mSpanClass = spanClass;
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mHandler != null) {
            Layout layout = widget.getLayout();
            // Subtracting padding and adding scroll turns the touch point into layout coordinates
            // before the line and offset lookups.
            int line = layout.getLineForVertical((int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY());
            int off = layout.getOffsetForHorizontal(line, event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX());
            Object[] spans = buffer.getSpans(off, off, mSpanClass);
            if (spans.length > 0) {
                mHandler.obtainMessage(MSG_SPAN_CLICK, spans[0]).sendToTarget();
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
