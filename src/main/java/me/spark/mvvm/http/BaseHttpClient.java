package me.spark.mvvm.http;

import com.zhouyou.http.exception.ApiException;

import me.spark.mvvm.base.EvKey;
import me.spark.mvvm.utils.EventBusUtils;

/**
 * 网络请求基类: error and exception events, and the login-expired event.
 */
public class BaseHttpClient {

    /**
     * Protected, so it is used only through subclasses.
     */
    protected BaseHttpClient() {
    }

    public void postError(String origin, ApiException e) {
        // Only the exception message is posted, with type 0.
        EventBusUtils.postErrorEvent(origin, e.getMessage());
    }

    public void postError(String origin, ApiException e, int type) {
        EventBusUtils.postErrorEvent(origin, e.getMessage(), type);
    }

    public void postException(String origin, Exception e) {
        EventBusUtils.postErrorEvent(origin, e.getMessage());
    }

    public void postException(String origin, Exception e, int type) {
        EventBusUtils.postErrorEvent(origin, e.getMessage(), type);
    }

    /**
     * 登录失效 (error code 1007): IndexModelView clears the user and fetches a new token.
     */
    public void updateLogin(String errorMsg) {
        // Posted as an error whose origin is EvKey.loginFailureEv; subscribers tell it apart by
        // origin.
        EventBusUtils.postErrorEvent(EvKey.loginFailureEv, errorMsg);
    }
}
