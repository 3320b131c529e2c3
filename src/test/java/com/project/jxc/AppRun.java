package com.project.jxc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.app.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        // Resolved from the manifest, so a change of launcher activity is followed here.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Builds, starts and shows the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component; an implicit intent throws a NullPointerException
            // here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity to resumed with its window shown, so views get sizes,
            // layouts and isShown true.
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets time pass on the main looper (delayed posts run). */
    public static void wait(int ms) {
        // Moves the paused main looper's clock forward by ms and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The activity start the app asked for last (taken off the list), or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, or returns null if it asked for none. */
    public static Activity next() {
        Intent intent = nextIntent();
        return intent == null ? null : start(intent);
    }

    /**
     * From the launcher to the index (not a first launch): splash, then the index, returned once
     * its home tab holds an api token, as requests sent before that get the 1007 reply.
     */
    public static Activity toIndex() {
        // Stored before launching, so the launcher sees it when it starts.
        SPUtils.getInstance().setFirstLaunch(false);
        launch();
        // Looper time for the splash's delayed work; next() returns null if no start was asked for
        // by then.
        wait(1500);
        Activity index = next();
        // The result is ignored: after 10000 ms without a token, the index is returned anyway.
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
        // Opens the password screen as a separate activity start, which next() then builds.
        login.findViewById(R.id.pass_login).performClick();
        Activity goLogin = next();
        type(goLogin, R.id.user_name, phone);
        type(goLogin, R.id.user_password, password);
        goLogin.findViewById(R.id.login_btn).performClick();
        // On timeout, the latest toast text goes into the exception message.
        if (!Replies.idleUntil(() -> SPUtils.getInstance().isLogin(), 10000)) {
            throw new IllegalStateException("login failed: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Sets the text directly, without key events; throws a ClassCastException if the view is not
     * an EditText.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        // Searches the whole window from the decor view down, not only the content.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row n of a list, scrolled into view and laid out. */
    public static View row(RecyclerView list, int n) {
        //列表可能正被新数据替换（回到顶部），所以每次都重新滚过去
        Replies.idleUntil(() -> {
            list.scrollToPosition(n);
            return list.findViewHolderForAdapterPosition(n) != null;
        }, 10000);
        // Looked up again after the wait; null if idleUntil timed out, which the assert reports.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        assertNotNull("row " + n + " not shown", holder);
        return holder.itemView;
    }

    /** The last shown view of that class under root (popups sit on top of the content), or null. */
    public static <T> T find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        all(root, type, found);
        // The last match in depth-first, parent-first order, so later and deeper views win.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public static <T> void all(View view, Class<T> type, List<T> out) {
        // A view that is not shown is skipped together with its children.
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        // Children are visited in index order, each one after its parent.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The first shown text view whose text, or hint while it is empty, is the given text. */
    public static TextView byText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        all(root, TextView.class, views);
        for (TextView view : views) {
            // The hint counts only while the view has no text; a null hint compares as "null".
            if (text.contentEquals(view.getText()) || view.length() == 0 && text.equals(String.valueOf(view.getHint()))) {
                return view;
            }
        }
        // Unlike find, a miss throws instead of returning null.
        throw new AssertionError("no \"" + text + "\" shown");
    }

    /** A finger tap on the right half of character index of a laid-out text view. */
    public static void tap(TextView view, int index) {
        // The view must be laid out; before layout, getLayout is null and this throws.
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(index);
        float left = layout.getPrimaryHorizontal(index);
        // Uses the next character's left edge; at the end of a line it uses left + 8 px.
        float right = index + 1 < view.length() && layout.getLineForOffset(index + 1) == line ? layout.getPrimaryHorizontal(index + 1) : left + 8;
        // Three quarters of the way across the character: left 10 and right 30 give x = padding +
        // 25.
        float x = view.getTotalPaddingLeft() + left + (right - left) * 0.75f;
        // The vertical middle of the line: a top of 0 and a bottom of 40 give y = padding + 20.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, so the events read as a tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown texts of a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Unlike all(), this checks only the view's own visibility; INVISIBLE and GONE both skip
        // the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; every other text is followed by a newline.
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
        // The root must be laid out; a width or height of 0 makes createBitmap throw an
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
