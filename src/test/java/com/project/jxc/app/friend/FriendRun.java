package com.project.jxc.app.friend;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.app.friend.adapter.StudyFirendAdapter;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.popup.CommentPopup;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** The friends tab's tests: the tab opened from the app's start, and looks at its screens. */
final class FriendRun {

    /**
     * Holds static steps only; never instantiated.
     */
    private FriendRun() {
    }

    /** Launcher → index, logs in, taps the 学友 tab; returns once both feeds have loaded. */
    static Activity tab(String phone, String password) {
        Activity index = AppRun.toIndex();
        AppRun.login(phone, password);
        index.findViewById(R.id.tab_study_firend).performClick();
        // Returns only once both feeds have rows. rows counts 0 while a list is not yet in the
        // layout, so polling continues instead of failing.
        until(() -> rows(index, R.id.comment_recycler_view) > 0 && rows(index, R.id.clock_recycler_view) > 0);
        return index;
    }

    static void until(BooleanSupplier condition) {
        // Fails the test unless the condition holds within the 10000 limit passed to idleUntil,
        // rather than going on with a half-loaded screen.
        assertTrue(Replies.idleUntil(condition, 10000));
    }

    static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // 0 when the activity has no view with that id yet.
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view. */
    static View row(Activity activity, int listId, int position) {
        return AppRun.row(activity.findViewById(listId), position);
    }

    /** The post a feed's adapter holds at position. */
    static StudyFirendBean.DataBean.ListBean item(Activity activity, int listId, int position) {
        // Assumes the list's adapter is a StudyFirendAdapter and that position is within its data.
        return ((StudyFirendAdapter) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData().get(position);
    }

    static String text(View view) {
        // Flattens a view's texts to one line for messages, e.g. "a\nb" becomes "a|b".
        return AppRun.texts(view).replace('\n', '|');
    }

    /** The review row's text view at index in a post's comment_ll. */
    static TextView review(View post, int index) {
        // index counts review rows in comment_ll; past the last one getChildAt returns null and
        // the lookup throws.
        return ((ViewGroup) post.findViewById(R.id.comment_ll)).getChildAt(index).findViewById(R.id.nick_name);
    }

    static CommentPopup popup(Activity activity) {
        // Searched from the decor view, the root of everything the window shows. Null when no
        // comment popup is open, so send then throws.
        return AppRun.find(activity.getWindow().getDecorView(), CommentPopup.class);
    }

    /** Types the text into the open comment popup and sends it. */
    static void send(Activity activity, String text) {
        CommentPopup popup = popup(activity);
        ((EditText) popup.findViewById(R.id.input_comment_et)).setText(text);
        popup.findViewById(R.id.send_message).performClick();
    }

    /** Picks the entry of the open attach list (filter popup). */
    static void pick(Activity activity, String entry) {
        // The popup and then its rows appear after the click, so each is waited for before
        // reading.
        until(() -> AppRun.find(activity.getWindow().getDecorView(), AttachListPopupView.class) != null);
        RecyclerView list = AppRun.find(AppRun.find(activity.getWindow().getDecorView(), AttachListPopupView.class), RecyclerView.class);
        until(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is expected to be a TextView; the entry must match its text exactly.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(entry)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The message lists every entry shown, joined by '|'.
        throw new AssertionError("no " + entry + " in " + text(list));
    }

    /** The stand-in's post as stored now. */
    static JsonObject post(String blogid) {
        // Returns the first post whose blogid matches.
        for (JsonElement post : posts()) {
            if (post.getAsJsonObject().get("blogid").getAsString().equals(blogid)) {
                return post.getAsJsonObject();
            }
        }
        // Null when no post has that blogid.
        return null;
    }

    static JsonArray posts() {
        // The array lives in the server's section, so adding to it changes what the server serves
        // next.
        return StandInServer.start().section("friend").getAsJsonObject().getAsJsonArray("posts");
    }

    /** Adds count copies of 小红's post b2 (awaiting review, course c2, teacher 2002), dated in March. */
    static void addPosts(int count) {
        // b2 must exist, or deepCopy throws.
        JsonObject b2 = post("b2");
        for (int i = 0; i < count; i++) {
            // Deep copy, so changing a copy leaves b2 and the other copies as they are.
            JsonObject copy = b2.deepCopy();
            // Ids run m0, m1, …; a second call reuses them and gives duplicate blogids.
            copy.addProperty("blogid", "m" + i);
            // Days cycle 1 to 28 and always form a valid March date: i = 0 gives 01, i = 27 gives
            // 28, i = 28 gives 01 again.
            copy.addProperty("posttime", String.format("2024-03-%02d 08:00:00", 1 + i % 28));
            posts().add(copy);
        }
    }
}
