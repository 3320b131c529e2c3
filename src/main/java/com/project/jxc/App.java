/*
 * Sets up the application process. MultiDex is installed first, as the base context is attached.
 * On creation it runs HTTP setup, starts the YouDao SDK and compares the installed version code
 * with the one last stored, clearing the saved user after an upgrade.
 */
package com.project.jxc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.youdao.sdk.app.YouDaoApplication;

import java.util.ArrayList;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.utils.LogUtils;
import me.spark.mvvm.utils.SPUtils;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initEasyHttp();
        initYouDao();
        replaceApk();
    }

    private void initLog() {
        LogUtils.Config config = LogUtils.getConfig()
                .setLogSwitch(true)// 设置log总开关，包括输出到控制台和文件
                .setConsoleSwitch(true)// 设置是否输出到控制台开关
                .setGlobalTag(null)// 设置log全局标签
                .setLogHeadSwitch(true)// 设置log头信息开关
                .setLog2FileSwitch(true)// 打印log时是否存到文件的开关
                .setDir("")// 自定义日志目录
                .setFilePrefix("")// 日志文件前缀
                .setBorderSwitch(true)// 输出日志是否带边框开关
                .setSingleTagSwitch(true)// 一条日志仅输出一条
                .setConsoleFilter(Log.VERBOSE)// log的控制台过滤器，Verbose及以上
                .setFileFilter(Log.WARN)// log文件过滤器，Warn及以上
                .setStackDeep(1)// log栈深度
                .setStackOffset(0)// 设置栈偏移
                .setSaveDays(30)// 设置日志可保留天数
                // 新增 ArrayList 格式化器
                .addFormatter(new LogUtils.IFormatter<ArrayList>() {
                    @Override
                    public String format(ArrayList list) {
                        return "LogUtils Formatter ArrayList { " + list.toString() + " }";
                    }
                });
        LogUtils.d(config.toString());
    }

    private void initYouDao() {
      // Starts the YouDao SDK with this application as context and a fixed app key.
      YouDaoApplication.init(this, "YOUDAO_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, as early as the process allows, so classes kept in
        // secondary dex files can be loaded once onCreate starts.
        super.attachBaseContext(base);
        //解决方法数超过限制问题
        MultiDex.install(this);
    }

    /**
     * Detects an upgrade by comparing the installed versionCode with the last one saved. Example:
     * saved 5 and installed 6 stores 6 and deletes the current user. Saved 0, as on a first run,
     * stores 6 but keeps the user. Saved 6 or higher changes nothing, so a downgrade neither
     * updates the stored value nor clears data.
     */
    private void replaceApk() {

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            int lastVersion = SPUtils.getInstance().getLastVersion();
            if (lastVersion < versionCode) {
                SPUtils.getInstance().setLastVersion(versionCode);
                // A stored 0 is treated as a first install, where the user is kept.
                if (lastVersion != 0) {
                    //更新清空用户数据
                    App.getInstance().deleteCurrentUser();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only printed and the stored version is
            // left as it was.
            e.printStackTrace();
        }
    }


}
