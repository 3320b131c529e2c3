/*
 * Image span that keeps the image URL as its source string; getUrl reads it back for tap handling.
 */
package com.project.jxc.app.ui.htmlspanner;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 富文本里的图片，记住图片地址，点击时用来找到要预览的图片
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Drawable drawable, String url) {
        super(drawable, url);
    }

    public String getUrl() {
        return getSource();
    }
}
