/*
 * Static helpers that show a short Toast through the App singleton's context, so no Activity is
 * needed; both methods show the plain message the same way.
 */
package com.project.jxc.app.ui.toast;

import android.widget.Toast;

import com.project.jxc.App;

/**
 * 全局提示，用应用的 Context 弹 Toast
 */
public class Toasty {

    /**
     * 错误提示
     */
    public static void showError(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 成功提示
     */
    public static void showSuccess(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
