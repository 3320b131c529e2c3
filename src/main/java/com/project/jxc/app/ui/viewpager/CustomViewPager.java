/*
 * ViewPager subclass that adds only the two standard constructors and overrides nothing, so it
 * behaves as a plain ViewPager.
 */
package com.project.jxc.app.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 学友圈页面使用的 ViewPager，可在布局里直接引用
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
