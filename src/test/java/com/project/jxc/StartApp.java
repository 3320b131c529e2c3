package com.project.jxc;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import me.spark.mvvm.utils.SPUtils;

/**
 * README's start command: starts the app from its launcher under Robolectric, with the stand-in
 * server running, waits on each screen the app goes to, then saves the screen reached as
 * target/start-screen.png and prints its texts. -Dfirst=true runs it as a first launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        SPUtils.getInstance().setFirstLaunch(Boolean.getBoolean("first"));
        Activity screen = AppRun.launch();
        for (Activity next = screen; next != null; next = AppRun.next()) {
            screen = next;
            System.out.println("== " + screen.getClass().getSimpleName());
            Replies.idleUntil(() -> false, 4000);
        }
        AppRun.screenshot(screen, "target/start-screen.png");
        System.out.println("== screen reached: " + screen.getClass().getSimpleName() + " (target/start-screen.png)");
        System.out.println(AppRun.texts(screen.getWindow().getDecorView()));
    }
}
