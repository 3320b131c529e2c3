/*
 * Replacement for EasyHttp's SimpleCallBack (com.zhouyou.http.callback), which no registry serves.
 */
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
}
