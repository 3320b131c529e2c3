/*
 * Lazily created singleton whose constructor creates a WeChat IWXAPI with the application context
 * and registers the app ID; only the first getInstance call does this and uses its context, while
 * later calls return the same instance.
 */
package com.project.jxc.app.ui.wxshare;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享管理：创建时把应用注册到微信，之后分享请求才能发出
 */
public class WechatShareManager {

    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";

    private static WechatShareManager mInstance;

    private WechatShareManager(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WEIXIN_APP_ID, true);
        api.registerApp(WEIXIN_APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }
}
