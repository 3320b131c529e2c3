/*
 * Replacement for the EasyHttp client (com.zhouyou.http), which no registry serves: the members
 * the app's HTTP clients call, handed on to OkHttp. Every request goes to the base address set at
 * start (the server-address setting), whatever host a request names.
 */
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.BaseRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static EasyHttp sInstance;
    private OkHttpClient mClient = new OkHttpClient();
    private String mBaseUrl;

    public static void init(Application app) {
        sInstance = new EasyHttp();
    }

    public static EasyHttp getInstance() {
        return sInstance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        mClient = mClient.newBuilder().addInterceptor(interceptor).build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public static BaseRequest get(String url) {
        return new BaseRequest("GET", url);
    }

    public static BaseRequest post(String url) {
        return new BaseRequest("POST", url);
    }
}
