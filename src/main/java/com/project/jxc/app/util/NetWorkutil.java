/*
 * Checks connectivity through ConnectivityManager's active network, returning false when the
 * service or the active network is missing or not connected.
 */
package com.project.jxc.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkutil {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean netWorkCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
