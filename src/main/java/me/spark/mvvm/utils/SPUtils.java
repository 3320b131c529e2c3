/*
 * Reads and writes the user and app settings in one private preferences file named "jxc_sp". Each
 * call fetches the file again through BaseApplication.getInstance, so it fails before the
 * application's onCreate has run. Writes use apply: they are visible in memory at once and saved
 * to disk later. A missing key gives "" for strings, false for the login flag, 0 for the version,
 * and true for first launch.
 */
package me.spark.mvvm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import me.spark.mvvm.base.BaseApplication;

/**
 * 本地存储: the user and app settings, in the shared preferences of the current application.
 */
public class SPUtils {

    private static final SPUtils sInstance = new SPUtils();

    public static SPUtils getInstance() {
        return sInstance;
    }

    private SharedPreferences sp() {
        // The application context supplies the file, so every caller sees the same preferences
        // whatever screen it runs in.
        return BaseApplication.getInstance().getSharedPreferences("jxc_sp", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return sp().getString("userId", "");
    }

    public void setUserId(String userId) {
        // A null value stored here removes the key, so the next read returns "".
        sp().edit().putString("userId", userId).apply();
    }

    /**
     * 用户信息 (JSON of VerificationRegisterBean)
     */
    public String getAppInfo() {
        return sp().getString("appInfo", "");
    }

    public void setAppInfo(String appInfo) {
        sp().edit().putString("appInfo", appInfo).apply();
    }

    public boolean isLogin() {
        return sp().getBoolean("isLogin", false);
    }

    public void setIsLogin(boolean isLogin) {
        sp().edit().putBoolean("isLogin", isLogin).apply();
    }

    public int getLastVersion() {
        // 0 until a version has been saved.
        return sp().getInt("lastVersion", 0);
    }

    public void setLastVersion(int lastVersion) {
        sp().edit().putInt("lastVersion", lastVersion).apply();
    }

    public String getToken() {
        // Empty until a token is set; BaseApplication's interceptor then sends an empty token
        // header.
        return sp().getString("token", "");
    }

    public void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public String getApiId() {
        return sp().getString("apiId", "");
    }

    public void setApiId(String apiId) {
        sp().edit().putString("apiId", apiId).apply();
    }

    /**
     * 首次启动: true until the welcome pages have been passed
     */
    public boolean isFirstLaunch() {
        // The default is true, so a fresh install counts as a first launch until false is written.
        return sp().getBoolean("firstLaunch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        sp().edit().putBoolean("firstLaunch", firstLaunch).apply();
    }
}
