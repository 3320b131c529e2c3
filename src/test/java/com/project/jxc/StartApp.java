package com.project.jxc;

import android.app.Activity;

import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import me.spark.mvvm.utils.SPUtils;
import okhttp3.Dispatcher;

/**
 * README's start command: starts the app from its launcher under Robolectric, with the stand-in
 * server running, waits on each screen the app goes to until its requests are answered, then
 * saves the screen reached as target/start-screen.png and prints its texts. -Dfirst=true runs it as a first launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // With no -Dfirst property this reads false, so the run is not a first launch.
        SPUtils.getInstance().setFirstLaunch(Boolean.getBoolean("first"));
        Activity screen = AppRun.launch();
        // Follows each activity the app starts until AppRun.next() returns null; screen keeps the
        // last one reached.
        for (Activity next = screen; next != null; next = AppRun.next()) {
            screen = next;
            System.out.println("== " + screen.getClass().getSimpleName());
            settle();
        }
        AppRun.screenshot(screen, "target/start-screen.png");
        System.out.println("== screen reached: " + screen.getClass().getSimpleName() + " (target/start-screen.png)");
        System.out.println(AppRun.texts(screen.getWindow().getDecorView()));
    }

    /**
     * Runs the screen for at least 2 s of its clock (the splash's delay), then until no request
     * has been in flight for 50 steps (1 s) in a row; at most one minute.
     */
    private static void settle() {
        Dispatcher http = EasyHttp.getInstance().getOkHttpClient().dispatcher();
        // steps[0] counts all steps, steps[1] the idle steps in a row. An array lets the lambda
        // change them.
        int[] steps = {0, 0};
        Replies.idleUntil(() -> {
            // Any running or queued call sets the idle count back to 0.
            steps[1] = http.runningCallsCount() + http.queuedCallsCount() > 0 ? 0 : steps[1] + 1;
            // 100 steps × 20 ms = 2 s of clock; 50 idle steps = 1 s with nothing in flight.
            return ++steps[0] >= 100 && steps[1] >= 50;
        }, 60000);
    }
}
