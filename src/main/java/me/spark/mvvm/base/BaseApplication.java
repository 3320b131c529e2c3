/*
 * Holds the process-wide application instance that other code reaches through getInstance, and
 * starts the activity registry empty. It registers callbacks that add each created activity to
 * AppManager and remove it when destroyed. It also offers network setup, which puts the stored
 * token and api id on each request, and helpers that read or clear the login state kept in
 * SPUtils.
 */
package me.spark.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;

import me.spark.mvvm.utils.SPUtils;

public class BaseApplication extends Application {

    /**
     * A single Gson shared by the whole app.
     */
    public static Gson gson = new Gson();
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because SPUtils and view model creation call getInstance, and that returns
        // null before this line.
        sInstance = this;
        AppManager.getAppManager().clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 初始化网络请求: every path of HttpUrl is joined to BaseHost.HOST; each request carries the
     * api token and id that HomeViewModel stores, read when it is sent.
     */
    protected void initEasyHttp() {
        // Not called from onCreate here; a subclass must call it before any request is made.
        EasyHttp.init(this);
        EasyHttp.getInstance()
                .setBaseUrl(BaseHost.HOST)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SPUtils.getInstance().getToken())
                        .header("apiId", SPUtils.getInstance().getApiId())
                        .build()));
    }

    public boolean isAppLogin() {
        return SPUtils.getInstance().isLogin();
    }

    /**
     * 清除当前用户: the login flag, user id and user info; the stored version stays.
     */
    public void deleteCurrentUser() {
        // Each setter writes asynchronously with apply, but reads in the same process see the new
        // values at once.
        SPUtils.getInstance().setIsLogin(false);
        SPUtils.getInstance().setUserId("");
        SPUtils.getInstance().setAppInfo("");
    }
}
