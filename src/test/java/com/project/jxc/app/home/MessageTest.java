/*
 * Logs in by phone, taps the home tab's title frame and builds the message list from the intent
 * that tap opened, then checks row text and read dots against the data served by StandIn.start().
 * Opening the third row must show its HTML and make the server's readMsgs entry under key 1001
 * grow to two ids. After the detail finishes, a pause and resume of the list is expected to
 * refresh it: the third row's dot is hidden while the second row's stays visible.
 */
package com.project.jxc.app.home;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.home.HomeRun.home;
import static com.project.jxc.app.home.HomeRun.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.home.message.MessageActivity;

import org.junit.Test;
import stubs.server.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Messages, from the home tab's title: unread dots, a message's content, read on return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageTest {

    /**
     * Visibility of the is_read view in the row at that position; the assertions below treat
     * VISIBLE as unread and GONE as read.
     */
    private static int dot(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.is_read).getVisibility();
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() {
        StandInServer server = StandIn.start();
        home("13800000001").findViewById(R.id.right_frame).performClick();
        // Builds the activity from the intent captured by opened() instead of letting the click
        // launch it, so the test holds the controller and can pause and resume it later.
        ActivityController<MessageActivity> messages =
                Robolectric.buildActivity(MessageActivity.class, opened()).setup().visible();
        RecyclerView list = messages.get().findViewById(R.id.msg_recycler);
        // The list fills from an asynchronous reply, so rows are read only once all three are
        // bound.
        Replies.idleUntil(() -> HomeRun.count(list) == 3, 10000);
        assertEquals("欢迎加入\n2026-12-01 09:00:00\n", AppRun.texts(row(list, 0)));
        assertEquals(View.GONE, dot(list, 0));
        assertEquals(View.VISIBLE, dot(list, 2));

        row(list, 2).performClick();
        Activity detail = AppRun.next();
        WebView content = detail.findViewById(R.id.content_web_view);
        assertEquals("<p>你的零基础英语口语已开通。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
        Replies.idleUntil(() -> server.section("home").getAsJsonObject().getAsJsonObject("readMsgs")
                .getAsJsonArray("1001").size() == 2, 10000);

        detail.finish();
        // The third row's dot is expected to change only after this pause and resume cycle, which
        // stands for returning to the screen.
        messages.pause().resume();
        Replies.idleUntil(() -> dot(list, 2) == View.GONE, 10000);
        assertEquals(View.GONE, dot(list, 2));
        assertEquals(View.VISIBLE, dot(list, 1));
    }
}
