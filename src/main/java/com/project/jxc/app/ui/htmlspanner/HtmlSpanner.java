/*
 * Converts HTML to a Spannable: Html.fromHtml calls loadImage for each img tag, which sends the
 * URL to the handler as MSG_IMAGE_URL, blocks on Glide for the drawable and sizes it to the given
 * width. fromHtml then replaces every framework ImageSpan with a MyImageSpan holding the same
 * drawable and source, so a later tap can recover the URL.
 */
package com.project.jxc.app.ui.htmlspanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.bumptech.glide.Glide;

/**
 * HTML 转成可显示的 Spannable。图片同步加载并按给定宽度等比缩放，所以要在子线程里调用；
 * 每张图片变成 {@link MyImageSpan}，并按出现顺序把地址以 what=1 的消息发给 handler。
 */
public class HtmlSpanner {

    public static final int MSG_IMAGE_URL = 1;

    private final Context mContext;
    private final int mWidth;
    private final Handler mHandler;

    /**
     * @param width   图片显示宽度（像素）
     * @param handler 接收图片地址的 handler
     */
    public HtmlSpanner(Context context, int width, Handler handler) {
        //页面关闭后解析线程可能还在跑，这时 context 为 null（图片就显示占位）
        mContext = context == null ? null : context.getApplicationContext();
        mWidth = width;
        mHandler = handler;
    }

    @SuppressWarnings("deprecation")
    public Spannable fromHtml(String html) {
        if (html == null) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html, this::loadImage, null));
        for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
            // Positions are read before removeSpan, since a removed span no longer reports its
            // start and end.
            int start = builder.getSpanStart(span), end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new MyImageSpan(span.getDrawable(), span.getSource()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private Drawable loadImage(String url) {
        // The URL is sent before loading starts, so the handler receives it even when the load
        // fails and the gray placeholder is used.
        mHandler.obtainMessage(MSG_IMAGE_URL, url).sendToTarget();
        Drawable drawable;
        try {
            drawable = Glide.with(mContext).asDrawable().load(url).submit().get();
        } catch (Exception e) {
            //加载失败显示灰色占位
            drawable = new ColorDrawable(Color.LTGRAY);
        }
        // Height keeps the aspect ratio at the fixed width: a 400×300 image at width 800 gets
        // 800*300/400 = 600, while the gray ColorDrawable fallback has no intrinsic width and gets
        // width / 2.
        int height = drawable.getIntrinsicWidth() > 0
                ? mWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() : mWidth / 2;
        drawable.setBounds(0, 0, mWidth, height);
        return drawable;
    }
}
