/*
 * Robolectric UI tests that open a user's clock-in detail screen from the friends tab and check
 * its month calendar and the single post shown under it. Each test logs in through FriendRun.tab,
 * taps an avatar in the comment feed, takes the opened screen from AppRun.next and then polls with
 * until, because calendar marks, counts and post details arrive from server replies after the tap.
 * Expectations come from the posts FriendRun serves, which the tests read and change through post
 * and posts. The helpers month and marked read the calendar header and the marked day cells back
 * as plain strings. The third test captures parsed replies with Replies.record and stops the
 * recording in a finally block whatever happens.
 */
package com.project.jxc.app.friend;

import static com.project.jxc.app.friend.FriendRun.popup;
import static com.project.jxc.app.friend.FriendRun.post;
import static com.project.jxc.app.friend.FriendRun.review;
import static com.project.jxc.app.friend.FriendRun.row;
import static com.project.jxc.app.friend.FriendRun.rows;
import static com.project.jxc.app.friend.FriendRun.send;
import static com.project.jxc.app.friend.FriendRun.text;
import static com.project.jxc.app.friend.FriendRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.app.friend.bean.StudyFirendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import me.spark.mvvm.base.BaseHost;

/** A user's clock-in calendar and one post (issue 9, jobs 4 and 5), on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClockTest {

    /**
     * Checks the marks and the clock-in counts for three months in turn, then opens one post from
     * the list under the calendar.
     */
    @Test
    public void calendarMarksTheMonthsClockInsAndAPostOpens() {
        Activity index = FriendRun.tab("13800000001", "study123");
        //小明's avatar on his post of 2024-05-17
        row(index, R.id.comment_recycler_view, 0).findViewById(R.id.teacher_image).performClick();
        // The avatar tap starts a new activity, and AppRun.next hands it back so its views can be
        // queried.
        Activity detail = AppRun.next();
        // The marks are drawn only after the calendar query returns, so the test polls until
        // exactly two days are marked instead of reading the cells at once.
        until(() -> marked(detail).equals("10,17"));
        assertEquals("May 2024", month(detail));
        // The counts line is searched for in the text of the whole window, so where it sits on
        // screen does not matter.
        assertTrue(text(detail.getWindow().getDecorView()).contains("|本月打卡2天|以坚持打卡3天|"));
        // The list under the calendar shows three posts for this user.
        assertEquals(3, rows(detail, R.id.recycler_view));

        // Stepping back one month starts a new query, so the next line waits for the new marks
        // rather than the ones still on screen.
        detail.findViewById(R.id.switch_left_iv).performClick();
        until(() -> marked(detail).equals("30"));
        assertEquals("April 2024", month(detail));
        assertTrue(text(detail.getWindow().getDecorView()).contains("|本月打卡1天|"));
        //June: nothing to mark, and the count says so
        detail.findViewById(R.id.switch_right).performClick();
        // Two forward steps go from the earlier month past the first one shown to the month after
        // it, where this user has no clock-ins.
        detail.findViewById(R.id.switch_right).performClick();
        until(() -> text(detail.getWindow().getDecorView()).contains("|本月打卡0天|"));
        assertEquals("June 2024", month(detail));
        // marked returns an empty string when no day cell has a background.
        assertEquals("", marked(detail));

        // Tapping the second row loads that post into fragment_content, and the check waits until
        // its text shows there.
        row(detail, R.id.recycler_view, 1).performClick();
        until(() -> text(detail.findViewById(R.id.fragment_content)).contains("|练习了短元音 a e i o u。|"));
    }

    /**
     * Opens the second feed post on the detail screen and checks its header, a voice review, a
     * like and two comments, checking each change both on screen and in the served data.
     */
    @Test
    public void singlePostShowsLikesAndReviewsAndTakesLikesAndComments() {
        Activity index = FriendRun.tab("13800000001", "study123");
        row(index, R.id.comment_recycler_view, 1).findViewById(R.id.teacher_image).performClick();
        Activity detail = AppRun.next();
        // Waiting for three rows ensures the list has loaded before row 1 is tapped.
        until(() -> rows(detail, R.id.recycler_view) == 3);
        row(detail, R.id.recycler_view, 1).performClick();
        View info = detail.findViewById(R.id.fragment_content);
        until(() -> text(info).contains("|小明 回复 李老师：谢谢老师！|"));
        // The header text runs title, author, date and streak in this order, so a reordered header
        // layout breaks this check.
        assertTrue(text(info).startsWith("Day 11 自然拼读|小明|05-10 | 已坚持11天|"));
        //李老师's voice review
        View voice = ((ViewGroup) info.findViewById(R.id.comment_ll)).getChildAt(0);
        assertEquals("李老师：|12\"|", text(voice));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.card_audio).getVisibility());
        // The post starts with no likes, so the likers line is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.like_list).getVisibility());

        info.findViewById(R.id.like_ll).performClick();
        until(() -> info.findViewById(R.id.like_list).getVisibility() == View.VISIBLE);
        assertEquals("小明", ((TextView) info.findViewById(R.id.like_nick_name)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.click_num)).getText().toString());
        // post reads the served data, so this confirms the like reached the server and not only
        // the screen.
        assertEquals(1, post("b3").getAsJsonArray("laudList").size());

        info.findViewById(R.id.study_firend_comment).performClick();
        send(detail, "加油");
        until(() -> text(info).contains("|小明：加油|"));
        // The comment count rises by one to 3.
        assertEquals("3", ((TextView) info.findViewById(R.id.content_num)).getText().toString());

        //a tap on 李老师's review answers 李老师
        TextView teacher = review(info, 0);
        // Clickable spans react to touch and not to performClick, so the test calls onClick on the
        // last span of the review text itself.
        ClickableSpan[] spans = ((Spanned) teacher.getText()).getSpans(0, teacher.length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(teacher);
        // The hint names the reply target, showing that the span set the teacher as the one being
        // answered.
        assertEquals("回复李老师", ((EditText) popup(detail).findViewById(R.id.input_comment_et)).getHint().toString());
        send(detail, "好的");
        until(() -> text(info).contains("|小明 回复 李老师：好的|"));
        JsonArray reviews = post("b3").getAsJsonArray("reviewList");
        JsonObject reply = reviews.get(reviews.size() - 1).getAsJsonObject();
        // The stored reply carries the teacher's user id as touserid.
        assertEquals("2002", reply.get("touserid").getAsString());
        // Four now, because the earlier comment and this reply each added one.
        assertEquals("4", ((TextView) info.findViewById(R.id.content_num)).getText().toString());
    }

    /**
     * Opens the same post with an extra review without a nickname at its front and with its like
     * list nulled, then again after the post has been deleted from the server.
     */
    @Test
    public void singlePostTakesANamelessReviewANullLikeListAndTapsBeforeItLoads() {
        // Gives the shadow media player media info for the voice file so playback can start, with
        // a duration of 5000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseHost.HOST_IMAGE + "media/placeholder.wav"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity index = FriendRun.tab("13800000001", "study123");
        //b3 with a nameless review first: it gets no row, so 李老师's voice review is the first row
        JsonArray reviews = new JsonArray();
        // deepCopy lets the copy lose its nickname while the second review it was taken from stays
        // unchanged.
        JsonObject nameless = post("b3").getAsJsonArray("reviewList").get(1).getAsJsonObject().deepCopy();
        nameless.addProperty("nickName", "");
        reviews.add(nameless);
        reviews.addAll(post("b3").getAsJsonArray("reviewList"));
        // Replacing reviewList puts the review without a nickname ahead of all the existing ones.
        post("b3").add("reviewList", reviews);
        row(index, R.id.comment_recycler_view, 1).findViewById(R.id.teacher_image).performClick();
        Activity detail = AppRun.next();
        until(() -> rows(detail, R.id.recycler_view) == 3);
        // Recording starts before the tap so the parsed queryList reply can be changed here before
        // the screen shows it.
        Replies replies = Replies.record();
        try {
            row(detail, R.id.recycler_view, 1).performClick();
            //its like list came back null
            ((StudyFirendBean) replies.await("queryList").getObject()).getData().getList().get(0).setLaudList(null);
        } finally {
            // Stopping in finally ends the recording even when await throws.
            replies.stop();
        }
        View info = detail.findViewById(R.id.fragment_content);
        until(() -> text(info).contains("|小明 回复 李老师：谢谢老师！|"));
        ViewGroup reviewRows = info.findViewById(R.id.comment_ll);
        // The first row is the voice review, because the review without a nickname got no row;
        // tapping its card starts playback.
        reviewRows.getChildAt(0).findViewById(R.id.card_audio).performClick();
        assertNotNull(reviewRows.getChildAt(0).findViewById(R.id.audio_iv).getAnimation());
        // Only the tapped review animates; the second row stays still.
        assertNull(reviewRows.getChildAt(1).findViewById(R.id.audio_iv).getAnimation());
        // With laudList set to null, a like still has to add the user as the only liker.
        info.findViewById(R.id.like_ll).performClick();
        until(() -> info.findViewById(R.id.like_list).getVisibility() == View.VISIBLE);
        assertEquals("小明", ((TextView) info.findViewById(R.id.like_nick_name)).getText().toString());

        //a post gone from the server never loads: its buttons take taps and do nothing
        FriendRun.posts().remove(post("b3"));
        replies = Replies.record();
        try {
            row(detail, R.id.recycler_view, 1).performClick();
            // isStatue is false when the reply reports a failure.
            assertFalse(replies.await("queryList").isStatue());
        } finally {
            replies.stop();
        }
        // The view is taken from the fragment now in fragment_content, which holds the post that
        // never loaded.
        View gone = ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fragment_content).getView();
        gone.findViewById(R.id.audio_ll).performClick();
        gone.findViewById(R.id.original_iv).performClick();
        gone.findViewById(R.id.study_firend_comment).performClick();
        // None of the three taps opened a comment popup for the post that was not loaded.
        assertNull(popup(detail));
    }

    /**
     * Returns the month label shown above the calendar.
     */
    private static String month(Activity detail) {
        return ((TextView) detail.findViewById(R.id.month_year_tv)).getText().toString();
    }

    /** The days the shown month marks, e.g. "10,17". */
    private static String marked(Activity detail) {
        StringBuilder days = new StringBuilder();
        ViewGroup calendar = detail.findViewById(R.id.calendar_view);
        // Each child of calendar_view is taken as a week row and each of its children as a day
        // TextView, so the calendar must keep this two-level layout or the casts fail.
        for (int w = 0; w < calendar.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                TextView day = (TextView) week.getChildAt(d);
                // A day counts as marked when it has any background, so unmarked days must have
                // none.
                if (day.getBackground() != null) {
                    // Marked days are joined with commas in screen order, so days 10 and 17 give
                    // "10,17".
                    days.append(days.length() > 0 ? "," : "").append(day.getText());
                }
            }
        }
        return days.toString();
    }
}
