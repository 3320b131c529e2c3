/*
 * Keeps the activities that are alive now in a stack, in the order they were created.
 * BaseApplication's lifecycle callbacks add and remove them, so any code can find an open activity
 * by class, finish every activity of a class, or finish them all.
 */
package me.spark.mvvm.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 管理所有打开的Activity
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();
    /**
     * Holds only activities whose create callback ran and whose destroy callback has not yet run;
     * the same instance is stored once per add call.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取指定的Activity, null when none is open
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Matches only the exact class, not subclasses, and returns the oldest match when
            // several are open.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so the stack can change while activities finish without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用程序: finishes every activity (no System.exit)
     */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Empties the stack at once instead of waiting for each destroy callback.
        activityStack.clear();
    }

    /**
     * Lets BaseApplication start each process with an empty registry.
     */
    void clear() {
        activityStack.clear();
    }
}
