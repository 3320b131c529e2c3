/*
 * Static status-bar helpers working on an Activity's window flags and decor view: dark icons,
 * hiding the bar, colouring it while letting the layout extend beneath, and pushing a view down by
 * the bar's height. After setStatusBarColor, content can sit under the bar, and
 * addMarginTopEqualStatusBarHeight moves a header back below it.
 */
package com.project.jxc.app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.project.jxc.R;

/**
 * 状态栏工具：内容延伸到状态栏下面，由标题里的 fake_status_bar 留出状态栏的高度
 */
public class StatueBarUtils {

    /**
     * 状态栏文字图标是否用深色（浅色背景时用）
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        // The light-status-bar flag only exists from API 23, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write keeps the other system UI flags already set on the decor view.
        int vis = decor.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    /**
     * 显示或隐藏状态栏
     */
    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        if (isVisible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏颜色，布局延伸到状态栏下面
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status is cleared and bar backgrounds are enabled; without both, the color
        // set next is not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * view 的上边距加上状态栏高度；同一个 view 只加一次，重复调用不会累加
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (view.getTag(R.id.status_bar_margin_added) != null) {
            return;
        }
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += getStatusBarHeight(view);
        view.setLayoutParams(lp);
        view.setTag(R.id.status_bar_margin_added, true);
    }

    private static int getStatusBarHeight(View view) {
        int resId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource gives 0, which leaves the margin unchanged but still tags the view as
        // done.
        return resId > 0 ? view.getResources().getDimensionPixelSize(resId) : 0;
    }
}
