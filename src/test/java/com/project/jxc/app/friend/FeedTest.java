/*
 * Robolectric tests for the two post lists on the friends tab: the teacher-reviewed feed and the
 * full clock-in feed. They cover paging, audio playback, likes, text and voice comments, and how
 * recording depends on the microphone permission. Each test logs in with FriendRun.tab, acts on
 * feed rows by their position and polls with until for server replies, then checks both the screen
 * and the data FriendRun serves. The voice tests swap the microphone for a ShadowAudioRecord
 * source, and tearDown clears it after every test so no test inherits another's source.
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
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.app.audio.record.AudioFileFunc;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.friend.popup.CommentPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import me.spark.mvvm.base.BaseHost;
import stubs.server.StandInServer;

/** The two feeds of the 学友 tab: paging, audio, likes and comments (issue 9, jobs 1–3). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Short names for the reviewed feed list and the clock-in feed list.
     */
    private static final int COMMENTS = R.id.comment_recycler_view;
    private static final int CLOCKS = R.id.clock_recycler_view;

    @After
    public void tearDown() {
        // Drops any fake microphone source a test installed.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void feedsListPostsPageByPageAndPlayAudio() {
        // Logs in as the student account and returns the activity showing the friends tab.
        Activity index = FriendRun.tab("13800000001", "study123");
        //老师点评: only the posts a teacher reviewed, newest first; 全部打卡: all five
        assertEquals(2, rows(index, COMMENTS));
        assertTrue(text(row(index, COMMENTS, 0)).contains("Day 12 自然拼读"));
        assertTrue(text(row(index, COMMENTS, 1)).contains("Day 11 自然拼读"));
        // The clock-in feed lists all five served posts.
        assertEquals(5, rows(index, CLOCKS));

        //30 more posts: a pull-down shows the first 30, a pull-up adds the rest, then no more pages
        FriendRun.addPosts(30);
        ((TabLayout) index.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The refresh layout is the list's parent, and its state is polled so each check runs only
        // after a refresh or load has finished.
        SmartRefreshLayout refresh = (SmartRefreshLayout) index.findViewById(CLOCKS).getParent();
        // Waits one second so the pager has moved to the second tab before the refresh starts.
        AppRun.wait(1000); //the pager settles on the page
        refresh.autoRefresh();
        // With 35 posts served, the pull-down shows only 30 rows, one full page.
        until(() -> rows(index, CLOCKS) == 30 && refresh.getState() == RefreshState.None);
        // autoLoadMore returns true when it starts a load; the second page brings the remaining 5,
        // making 35.
        assertTrue(refresh.autoLoadMore());
        until(() -> rows(index, CLOCKS) == 35 && refresh.getState() == RefreshState.None);
        // false shows that no further load starts after the last page.
        assertFalse(refresh.autoLoadMore());

        //a post's audio plays, a second tap stops it; hiding the tab stops it too
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseHost.HOST_IMAGE + "media/placeholder.wav"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The first tap on the audio area starts playback.
        row(index, CLOCKS, 0).findViewById(R.id.audio_ll).performClick();
        assertTrue(MediaPlayerHelper.isState());
        row(index, CLOCKS, 0).findViewById(R.id.audio_ll).performClick();
        assertFalse(MediaPlayerHelper.isState());
        // A tap on original_iv also starts playback.
        row(index, CLOCKS, 0).findViewById(R.id.original_iv).performClick();
        assertTrue(MediaPlayerHelper.isState());
        // Tapping the home tab hides the friends tab, after which playback must stop.
        index.findViewById(R.id.tab_home).performClick();
        until(() -> !MediaPlayerHelper.isState());
    }

    /**
     * Toggles likes on two posts in the reviewed feed and one in the clock-in feed, including
     * posts whose like list is nulled, and checks that a like the server refuses leaves the row
     * unchanged.
     */
    @Test
    public void likeTogglesTheUserAndTheCount() {
        Activity index = FriendRun.tab("13800000001", "study123");
        //b1, liked by 小红: 小明's like joins hers, a second tap takes it back
        row(index, COMMENTS, 0).findViewById(R.id.like_ll).performClick();
        // likers returns the likers line as shown, so the new liker appears after the one already
        // there.
        until(() -> likers(row(index, COMMENTS, 0)).equals("小红,小明"));
        assertEquals("2", AppRun.text(row(index, COMMENTS, 0), R.id.click_num));
        // The served post now holds two likes, so the like reached the server.
        assertEquals(2, post("b1").getAsJsonArray("laudList").size());
        row(index, COMMENTS, 0).findViewById(R.id.like_ll).performClick();
        until(() -> likers(row(index, COMMENTS, 0)).equals("小红"));
        assertEquals("1", AppRun.text(row(index, COMMENTS, 0), R.id.click_num));
        assertEquals(1, post("b1").getAsJsonArray("laudList").size());

        //b3, liked by no one: the likers line appears with 小明 alone
        assertEquals(View.GONE, row(index, COMMENTS, 1).findViewById(R.id.like_list).getVisibility());
        // A like on a post without likes makes the likers line visible.
        row(index, COMMENTS, 1).findViewById(R.id.like_ll).performClick();
        until(() -> likers(row(index, COMMENTS, 1)).equals("小明"));
        assertEquals("1", AppRun.text(row(index, COMMENTS, 1), R.id.click_num));
        //a like list that came back null takes the first like: b3 once 小明 took his back, b2 in 全部打卡
        row(index, COMMENTS, 1).findViewById(R.id.like_ll).performClick();
        // Taking the like back empties the likers line before the list is nulled.
        until(() -> likers(row(index, COMMENTS, 1)).isEmpty());
        // item returns the row's bean, so nulling laudList here imitates a null list from the
        // server without a reload.
        FriendRun.item(index, COMMENTS, 1).setLaudList(null);
        row(index, COMMENTS, 1).findViewById(R.id.like_ll).performClick();
        until(() -> likers(row(index, COMMENTS, 1)).equals("小明"));
        // The same null like list in the clock-in feed.
        FriendRun.item(index, CLOCKS, 1).setLaudList(null);
        row(index, CLOCKS, 1).findViewById(R.id.like_ll).performClick();
        until(() -> likers(row(index, CLOCKS, 1)).equals("小明"));
        assertEquals("1", AppRun.text(row(index, CLOCKS, 1), R.id.click_num));

        //a like the server refuses changes nothing
        FriendRun.posts().remove(post("b1"));
        // The studyLike reply is recorded to show that the request failed, since its post is gone
        // from the server.
        Replies replies = Replies.record();
        try {
            row(index, COMMENTS, 0).findViewById(R.id.like_ll).performClick();
            assertFalse(replies.await("studyLike").isStatue());
        } finally {
            replies.stop();
        }
        // After the failed like, the earlier liker and the count stay on screen.
        assertEquals("小红", likers(row(index, COMMENTS, 0)));
        assertEquals("1", AppRun.text(row(index, COMMENTS, 0), R.id.click_num));
    }

    /**
     * Adds a comment and two replies to the first reviewed post and checks text, counts, reply
     * targets and the stored review.
     */
    @Test
    public void commentsAndRepliesAppearUnderThePost() {
        Activity index = FriendRun.tab("13800000001", "study123");
        row(index, COMMENTS, 0).findViewById(R.id.study_firend_comment).performClick();
        // Sending with an empty field shows a toast and leaves the popup open.
        popup(index).findViewById(R.id.send_message).performClick();
        assertEquals("评论内容为空哦~", ShadowToast.getTextOfLatestToast());
        assertNotNull(popup(index));
        send(index, "写得真好");
        until(() -> text(row(index, COMMENTS, 0)).contains("|小明：写得真好|"));
        // A successful send closes the popup.
        assertNull(popup(index));
        // The new comment raises the count to 2.
        assertEquals("2", AppRun.text(row(index, COMMENTS, 0), R.id.content_num));

        //a tap on a review replies to its author
        review(row(index, COMMENTS, 0), 0).performClick();
        // The hint names the review's author as the reply target.
        assertEquals("回复王老师", hint(index));
        send(index, "谢谢老师");
        until(() -> text(row(index, COMMENTS, 0)).contains("|小明 回复 王老师：谢谢老师|"));
        // The newest entry in reviewList is the reply just sent.
        JsonObject reply = last(post("b1").getAsJsonArray("reviewList"));
        assertEquals("王老师", reply.get("toNickname").getAsString());
        // The reply stores the teacher's user id as touserid.
        assertEquals("2001", reply.get("touserid").getAsString());
        assertEquals("3", AppRun.text(row(index, COMMENTS, 0), R.id.content_num));
        //a reply's author, not the one it answered, is who a tap on it replies to
        review(row(index, COMMENTS, 1), 1).performClick();
        // Row 1 of the second post's reviews is the student's own reply, so the hint names the
        // student.
        assertEquals("回复小明", hint(index));
    }

    /**
     * Records from the fake microphone, converts the recording to MP3, sends it as a voice comment
     * and compares the uploaded file with the local one.
     */
    @Test
    public void voiceCommentIsRecordedConvertedUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A one-element array lets the anonymous source count the bytes it has produced, and the
        // test thread reads the same count.
        long[] recorded = {0};
        //the microphone: one second of a rising tone, then nothing
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    // The 5 ms pause per read makes the recording take real time, so the duration
                    // label can move past zero.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // After 88200 bytes have been produced, each read returns 0 and the tone ends.
                if (recorded[0] >= 88200) {
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    // Each byte goes on from the running count, so values keep rising across reads
                    // instead of starting over.
                    data[offset + i] = (byte) (recorded[0] + i);
                }
                recorded[0] += size;
                return size;
            }
        });
        Activity index = FriendRun.tab("13800000001", "study123");
        row(index, COMMENTS, 0).findViewById(R.id.study_firend_comment).performClick();
        CommentPopup popup = popup(index);
        popup.findViewById(R.id.record_iv).performClick();
        // Waits until the source has produced all its bytes.
        until(() -> recorded[0] >= 88200);
        // The pattern accepts 1 to 9 seconds, leaving room for timing that differs between runs.
        assertTrue(((TextView) popup.findViewById(R.id.record_duration)).getText().toString().matches("00:0[1-9]\""));
        popup.findViewById(R.id.record_complete_iv).performClick();
        // audio_ll shows once recording is complete and the MP3 file is ready.
        until(() -> popup.findViewById(R.id.audio_ll).getVisibility() == View.VISIBLE);
        // The local MP3 is read now so it can be compared with what the server received.
        byte[] mp3 = Files.readAllBytes(new File(AudioFileFunc.getMp3FilePath()).toPath());
        assertTrue(mp3.length > 0);

        popup.findViewById(R.id.send_message).performClick();
        // The count reaching 2 shows that the voice comment was added.
        until(() -> AppRun.text(row(index, COMMENTS, 0), R.id.content_num).equals("2"));
        // A voice review shows only its author and a colon as text.
        assertEquals("小明：", review(row(index, COMMENTS, 0), 1).getText().toString());
        // Child 1 of comment_ll is the new voice review, and its card holds the player.
        View card = ((ViewGroup) row(index, COMMENTS, 0).findViewById(R.id.comment_ll)).getChildAt(1).findViewById(R.id.card_audio);
        assertEquals(View.VISIBLE, card.getVisibility());
        JsonObject stored = last(post("b1").getAsJsonArray("reviewList"));
        // The shown duration is the stored value followed by a double quote.
        assertEquals(((TextView) card.findViewById(R.id.duration)).getText().toString(), stored.get("duration").getAsString() + "\"");
        // The server's copy of the uploaded file must equal the local MP3 byte for byte.
        assertArrayEquals(mp3, StandInServer.start().upload(stored.get("audio").getAsString()));
    }

    /**
     * Checks that recording waits for the microphone permission, stops when the popup is
     * dismissed, and that the closed popup can be garbage-collected.
     */
    @Test
    public void recordingWaitsForThePermissionAndEndsWithThePopup() throws Exception {
        // Counts reads so the test can tell whether recording is running.
        long[] reads = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                reads[0]++;
                // Every read fills the whole buffer, so input never runs out while recording.
                return size;
            }
        });
        Activity index = FriendRun.tab("13800000001", "study123");
        row(index, COMMENTS, 0).findViewById(R.id.study_firend_comment).performClick();
        CommentPopup popup = popup(index);
        //no microphone permission yet: the system is asked and the popup stays idle
        popup.findViewById(R.id.record_iv).performClick();
        // The recording panel stays hidden and nothing is read while the permission is missing.
        assertEquals(View.GONE, popup.findViewById(R.id.soft_keyboard_record).getVisibility());
        assertEquals(0, reads[0]);

        //granted: a second tap records, until the popup is closed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        popup.findViewById(R.id.record_iv).performClick();
        // With the permission granted, the same tap shows the recording panel.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.soft_keyboard_record).getVisibility());
        until(() -> reads[0] > 0);
        popup.dismiss();
        // The read count at dismissal must be unchanged 200 ms later, so reading has stopped.
        long stopped = reads[0];
        Thread.sleep(200);
        assertEquals(stopped, reads[0]);
        //nor does the screen hold on to the closed popup
        WeakReference<CommentPopup> closed = new WeakReference<>(popup);
        // Clearing the local variable removes the test's own strong reference.
        popup = null;
        AppRun.wait(2000);
        // Up to 20 collections, 50 ms apart, give the garbage collector time to clear the
        // reference.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    /**
     * Returns the likers text, or an empty string while the likers line is hidden.
     */
    private static String likers(View post) {
        return post.findViewById(R.id.like_list).getVisibility() == View.VISIBLE
                ? ((TextView) post.findViewById(R.id.like_nick_name)).getText().toString() : "";
    }

    /**
     * Returns the hint of the open comment popup's input field.
     */
    private static String hint(Activity activity) {
        return ((EditText) popup(activity).findViewById(R.id.input_comment_et)).getHint().toString();
    }

    /**
     * Returns the last element of the array, which is the newest review in the callers.
     */
    private static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
