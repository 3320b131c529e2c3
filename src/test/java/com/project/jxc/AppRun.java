package com.project.jxc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.project.jxc.app.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import me.spark.mvvm.utils.SPUtils;

/**
 * Runs the app as a device would: the stand-in server up, the launcher activity started from the
 * manifest, and every activity the app starts built in turn.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the manifest's launcher activity and returns it after its first frame. */
    public static Activity launch() {
        StandIn.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Builds, starts and shows the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets time pass on the main looper (delayed posts run). */
    public static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the activity the app asked for last, or returns null if it asked for none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * From the launcher to the index (not a first launch): splash, then the index, returned once
     * its home tab holds an api token, as requests sent before that get the 1007 reply.
     */
    public static Activity toIndex() {
        SPUtils.getInstance().setFirstLaunch(false);
        launch();
        wait(1500);
        Activity index = next();
        Replies.idleUntil(() -> !SPUtils.getInstance().getToken().isEmpty(), 10000);
        return index;
    }

    /**
     * Logs in through the app's own password-login screen (LoginActivity's "password login"
     * choice) with a stand-in user, e.g. 13800000001 / study123 (小明, 1001) or 13900000001 /
     * teach123 (王老师, 2001); returns once the app holds the user.
     */
    public static void login(String phone, String password) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.pass_login).performClick();
        Activity goLogin = next();
        ((EditText) goLogin.findViewById(R.id.user_name)).setText(phone);
        ((EditText) goLogin.findViewById(R.id.user_password)).setText(password);
        goLogin.findViewById(R.id.login_btn).performClick();
        if (!Replies.idleUntil(() -> SPUtils.getInstance().isLogin(), 10000)) {
            throw new IllegalStateException("login failed: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The shown texts of a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
