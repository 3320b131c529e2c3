/*
 * Handles every link by loading it into the same WebView and returning true, so the system does
 * not hand the link off.
 */
package com.project.jxc.app.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内的链接在当前 WebView 里打开，不跳到外部浏览器
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
