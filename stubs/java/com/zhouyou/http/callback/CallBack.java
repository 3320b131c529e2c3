/*
 * Replacement for EasyHttp's callback base (com.zhouyou.http.callback.CallBack), which no registry
 * serves.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * No onStart or onCompleted callbacks here, unlike EasyHttp's CallBack, which declares both.
 */
public abstract class CallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
