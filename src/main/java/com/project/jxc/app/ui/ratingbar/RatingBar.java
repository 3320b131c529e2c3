/*
 * Horizontal row of five star ImageViews created in the constructor; setStar repaints them full or
 * empty, and tapping a star sets that count and reports it to the listener, but only while the bar
 * itself is clickable.
 */
package com.project.jxc.app.ui.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.project.jxc.R;

/**
 * 五星评分控件：点第 n 颗星评 n 分；setClickable(false) 后只展示不能再改
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Four dp of padding around each star, converted to pixels with the display density.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured by the click lambda so each star reports its own 1-based position; the
            // third star reports 3.
            final int star = i + 1;
            ImageView imageView = new ImageView(context);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setOnClickListener(v -> {
                if (isClickable()) {
                    setStar(star);
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onRatingChange(star);
                    }
                }
            });
            addView(imageView);
        }
        setStar(0);
    }

    /**
     * 显示的星数
     */
    public void setStar(float star) {
        // Star i (0-based) is full when i < star, so fractions round up: 2.5 fills the first three
        // stars, and 0 leaves all of them empty.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star ? R.drawable.ic_rating_star_full : R.drawable.ic_rating_star_empty);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        /**
         * 用户点选后的星数
         */
        void onRatingChange(float ratingCount);
    }
}
