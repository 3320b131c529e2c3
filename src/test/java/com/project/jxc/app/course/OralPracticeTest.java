/*
 * Exercises the oral practice step of a chapter: playing the card's original sound, recording
 * through a fake microphone, the score that comes back, clocking in and the completion screen with
 * its invite and share popups. microphone() installs a ShadowAudioRecord source that synthesises a
 * tone and counts reads in the static field reads, and tearDown removes that source after each
 * test. practice() seeds the server so the lesson counts as studied and opens the card, while
 * record() taps the recorder, waits for the screen timer to reach a given time and taps again.
 * Scores come either from the server marking a real recording or from YzsBean events built by
 * scored() and posted directly.
 */
package com.project.jxc.app.course;

import static com.project.jxc.AppRun.find;
import static com.project.jxc.AppRun.text;
import static com.project.jxc.app.course.CourseRun.shown;
import static com.project.jxc.app.course.CourseRun.step;
import static com.project.jxc.app.course.CourseRun.top;
import static com.project.jxc.app.course.CourseRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.app.audio.player.PlaybackService;
import com.project.jxc.app.audio.record.AudioFileFunc;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.practice.OralPracticeFragment;
import com.project.jxc.app.home.course.schedule.practice.bean.YzsBean;
import com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteFragment;
import com.project.jxc.app.home.course.schedule.practice.complete.popup.InviteCommentsPopup;
import com.project.jxc.app.home.course.schedule.practice.complete.popup.ShareImagePopup;
import com.project.jxc.app.home.course.schedule.practice.complete.popup.SharePopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import me.spark.mvvm.utils.EventBusUtils;
import stubs.server.StandInServer;

/** Jobs 6 and 7: speaking the chapter's card, its score, the clock-in and the completion screen. */
@RunWith(RobolectricTestRunner.class)
public class OralPracticeTest {

    /**
     * Clears the fake microphone so a later test does not read the tone an earlier one installed.
     */
    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    /** How often the app has read the microphone. */
    private static volatile int reads;

    /** The microphone hears a warbling tone, in real time. */
    private static void microphone() {
        // Each read fills the buffer with 16-bit samples, low byte first, then sleeps in
        // proportion to the bytes returned, which keeps the screen's recording timer moving at
        // wall-clock pace: an 8820-byte read sleeps 100 ms.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // n is the running sample index, kept across reads so the tone carries on from one
            // buffer to the next.
            private long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                // reads is incremented on the recording thread and compared on the test thread,
                // which is why the field is volatile.
                reads++;
                // The loop stops before a trailing odd byte, so only whole samples are written
                // while size is still returned in full.
                for (int i = 0; i + 1 < size; i += 2, n++) {
                    // The slow sine swings the loudness between 0 and twice 8000, so the largest
                    // sample is 16000 and the cast to short never wraps.
                    short v = (short) (8000 * Math.sin(n * 0.06) * (1 + Math.sin(n * 0.0003)));
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                try {
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the reading thread can still see that it was
                    // asked to stop.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** Records for the given seconds (by the screen's own timer) and taps again to stop. */
    private static void record(CourseScheduleActivity schedule, String upTo) {
        // The wait is asserted, so a timer that never shows upTo fails the test instead of
        // stopping the recording early.
        schedule.findViewById(R.id.recorder_linear).performClick();
        assertTrue(until(() -> upTo.equals(text(schedule, R.id.recorder_status_tv))));
        schedule.findViewById(R.id.recorder_linear).performClick();
    }

    private static PlaybackService player;

    /** The oral practice of chapter 101 with the card shown (1001 has studied the lesson). */
    private static CourseScheduleActivity practice() {
        // The player is kept in the static field for the test that calls play() after leaving the
        // page.
        player = CourseRun.device();
        CourseScheduleActivity schedule = CourseRun.schedule("13800000001", 0);
        // A progress entry under 1001:101 with studyStatus 1 and 600 seconds marks the lesson
        // studied; chapterUrlRequest() reloads the schedule so the step rows pick up the change on
        // the server.
        JsonObject p = new JsonObject();
        p.addProperty("studyStatus", 1);
        p.addProperty("studySeconds", 600);
        StandInServer.start().section("course").getAsJsonObject().getAsJsonObject("progress").add("1001:101", p);
        schedule.chapterUrlRequest();
        assertTrue(until(() -> "已完成".equals(text(schedule, R.id.course_learning_status))));
        // Opening the oral step waits for the card's sentence, so callers start with the recorder
        // ready.
        step(schedule, R.id.oral_practice_status);
        assertTrue(until(() -> top(schedule) instanceof OralPracticeFragment
                && "Nice to meet you.".equals(text(schedule, R.id.english_original_tv))));
        return schedule;
    }

    @Test
    public void recordingIsConvertedUploadedScoredAndClockInOpensTheCompletion() throws Exception {
        PlaybackService player = CourseRun.device();
        CourseScheduleActivity schedule = CourseRun.schedule("13800000001", 0);
        //学完课程（停留 3 秒以上）后口语练习才开放
        step(schedule, R.id.course_learning_status);
        assertTrue(until(() -> schedule.findViewById(R.id.study_recycler) != null));
        // The wait keeps the lesson open past the minimum stay before back returns to the step
        // rows, which must then show oral practice in progress.
        AppRun.wait(5000);
        schedule.onBackPressed();
        assertTrue(until(() -> "已完成".equals(text(schedule, R.id.course_learning_status))
                && "进行中".equals(text(schedule, R.id.oral_practice_status))));
        step(schedule, R.id.oral_practice_status);
        assertTrue(until(() -> "Nice to meet you.".equals(text(schedule, R.id.english_original_tv))));

        schedule.findViewById(R.id.clock_in).performClick(); //还没录音：打卡不动
        // Original sound plays the card's audio through the shared PlaybackService, here the
        // placeholder wav.
        schedule.findViewById(R.id.original_sound).performClick();
        assertTrue(player.isPlaying());
        assertTrue(player.getPlayingSong().getPath().endsWith("/media/placeholder.wav"));

        microphone();
        // Two seconds is under the 3-second floor: the recording is dropped, the recorder returns
        // to its start label and the playing sound is stopped.
        record(schedule, "00:02");
        assertEquals("录音时间太短，请至少录制3秒", ShadowToast.getTextOfLatestToast());
        assertEquals("点击录音", text(schedule, R.id.recorder_status_tv));
        assertFalse(player.isPlaying());

        // Four seconds is enough, so the recording is converted, uploaded and scored, and the
        // result panel appears.
        record(schedule, "00:04");
        assertTrue(until(() -> schedule.findViewById(R.id.after_test_linear).getVisibility() == View.VISIBLE));
        byte[] mp3 = Files.readAllBytes(new File(AudioFileFunc.getMp3FilePath()).toPath());
        // The saved file must start like an MP3, either with an ID3 tag or with a first byte of
        // 0xff as a frame sync begins.
        assertTrue((mp3[0] == 'I' && mp3[1] == 'D' && mp3[2] == '3') || (mp3[0] & 0xff) == 0xff);
        //分数是评分服务按这段录音和卡片算出来的
        int score = StandInServer.start().section("course").getAsJsonObject().getAsJsonObject("progress")
                .getAsJsonObject("1001:101").get("score").getAsInt();
        // The expected label comes from the score the server stored, using strict bounds: 75 is
        // above 70 but not above 90, so it gives Great.
        assertEquals(score > 90 ? "perfect" : score > 70 ? "Great" : score > 50 ? "Good" : score > 30 ? "Not\u00A0Bad" : "Again",
                text(schedule, R.id.score_tv));
        // The fluency number and its seek bar must show the same value.
        assertEquals(text(schedule, R.id.fluency_tv), String.valueOf(((android.widget.SeekBar) schedule.findViewById(R.id.fluency_seek_bar)).getProgress()));
        assertEquals("Nice to meet you.", text(schedule, R.id.content_tv).trim());
        assertEquals("重新录音", text(schedule, R.id.recorder_status_tv));

        // With a scored recording, clocking in now works and opens the completion screen with the
        // chapter and course titles and the invite and share actions.
        schedule.findViewById(R.id.clock_in).performClick();
        assertTrue(until(() -> top(schedule) instanceof StudyCompleteFragment));
        assertTrue(shown(schedule).contains("学习完成\n小明"));
        assertTrue(shown(schedule).contains("Lesson 1 Greetings 问候\n零基础英语口语 Everyday English\n邀请老师点评\n分享"));
    }

    @Test
    public void completionShowsStudyTimeInvitesOnceAndSharesThePoster() {
        CourseScheduleActivity schedule = practice();
        microphone();
        record(schedule, "00:04");
        assertTrue(until(() -> schedule.findViewById(R.id.after_test_linear).getVisibility() == View.VISIBLE));
        schedule.findViewById(R.id.clock_in).performClick();
        assertTrue(until(() -> top(schedule) instanceof StudyCompleteFragment && "1".equals(text(schedule, R.id.signin_day_tv))));
        // The 600 seconds seeded by practice() appear as 10 on the completion screen, next to a
        // sign-in day of 1.
        assertEquals("10", ((TextView) top(schedule).getView().findViewById(R.id.study_time_tv)).getText().toString()); //600 s

        View content = schedule.findViewById(android.R.id.content);
        // The first invite shows the confirmation popup; closing it with know_tv leaves the
        // invited label.
        AppRun.byText(content, "邀请老师点评").performClick();
        assertTrue(until(() -> find(content, InviteCommentsPopup.class) != null));
        find(content, InviteCommentsPopup.class).findViewById(R.id.know_tv).performClick();
        assertTrue(shown(schedule).contains("已邀请老师点评"));

        //同一节课再打一次卡，再邀请：服务器拒绝，提示它的说明
        schedule.onBackPressed();
        assertTrue(until(() -> top(schedule) instanceof OralPracticeFragment));
        // Clocking in again for the same chapter reopens the completion screen, but the second
        // invite is refused by the server, which shows only its message as a toast and no popup.
        schedule.findViewById(R.id.clock_in).performClick();
        assertTrue(until(() -> top(schedule) instanceof StudyCompleteFragment));
        AppRun.byText(content, "邀请老师点评").performClick();
        assertTrue(until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("你已经邀请过老师点评\n请耐心等待老师的点评")));
        assertNull(find(content, InviteCommentsPopup.class));

        // Share opens the share popup, and its friends icon leads on to the poster popup.
        schedule.findViewById(R.id.share_tv).performClick();
        find(content, SharePopup.class).findViewById(R.id.icon_share_friends).performClick();
        assertTrue(until(() -> find(content, ShareImagePopup.class) != null));
    }

    @Test
    public void aShortRecordingFreesTheMicrophoneAndTheLeftPageNoLongerHearsThePlayer() throws Exception {
        CourseScheduleActivity schedule = practice();
        microphone();
        record(schedule, "00:02");
        assertEquals("录音时间太短，请至少录制3秒", ShadowToast.getTextOfLatestToast());
        // reads is sampled after the too-short toast; if the recorder were still reading, the
        // count would rise during the half-second sleep and the assertion would fail.
        int heard = reads;
        Thread.sleep(500);
        assertEquals("the microphone is still read", heard, reads);

        //真机上 unbindService 不会再回调 onServiceDisconnected
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        View originalSound = schedule.findViewById(R.id.original_sound);
        // After the page is left, playing the shared player must not start the flicker animation
        // on that page's original sound view, showing the page no longer follows the player.
        schedule.onBackPressed();
        assertTrue(until(() -> top(schedule) == null));
        player.play();
        AppRun.wait(100);
        assertNull("the left page still flickers with the player", originalSound.getAnimation());
    }

    @Test
    public void aLessonThatDidNotLoadStillClocksInAndShowsTheCompletion() {
        CourseRun.device();
        CourseScheduleActivity schedule = CourseRun.schedule("13800000001", 1); //102：没有口语卡片
        // Removing stepInfos from chapter 102 in the server data makes the chapter load fail,
        // which the recorded getChapterByChapterId reply reports with isStatue false.
        for (JsonElement chapter : StandInServer.start().section("course").getAsJsonObject().getAsJsonArray("chapters")) {
            if ("102".equals(chapter.getAsJsonObject().get("chapterid").getAsString())) {
                chapter.getAsJsonObject().remove("stepInfos");
            }
        }
        // Replies.record() captures server replies by name until stop(), so the test can await
        // each one in turn.
        Replies replies = Replies.record();
        step(schedule, R.id.course_learning_status);
        assertFalse(replies.await("getChapterByChapterId").isStatue());
        assertEquals("打卡·完成本课学习", text(schedule, R.id.exercise_btn));
        schedule.findViewById(R.id.exercise_btn).performClick();
        // Even with the lesson not loaded, clocking in sends noSoloCard and the server accepts it.
        assertTrue(replies.await("noSoloCard").isStatue());
        replies.stop();
        assertTrue(until(() -> top(schedule) instanceof StudyCompleteFragment));
        assertTrue(shown(schedule).contains("学习完成\n小明"));
    }

    /**
     * Builds a scoring result with the given overall score and fixed line values; the JSON uses
     * bare keys and single quotes, which Gson accepts when reading it into YzsBean.
     */
    private static YzsBean scored(double score) {
        return new Gson().fromJson("{result:'success',data:{score:" + score + ",simeple:'Nice to meet you.',lines:[{fluency:70,integrity:80,"
                + "pronunciation:90,sample:'Nice to meet you.',words:[{text:'Nice',type:2,score:9},{text:'to',type:2,score:2},"
                + "{text:'meet',type:2,score:5},{text:'you',type:7,score:1}]}]}}", YzsBean.class);
    }

    @Test
    public void scoreLabelsFollowTheScoreBandsAndWordsAreColouredByTheirScores() {
        CourseScheduleActivity schedule = practice();
        // Each pair sits on either side of a band edge, checking that the bounds are strict: 30
        // stays Again while 30.5 is Not Bad, and 90 stays Great while 91 is perfect.
        double[] scores = {0, 30, 30.5, 50, 51, 70, 71, 90, 91, 100};
        String[] labels = {"Again", "Again", "Not\u00A0Bad", "Not\u00A0Bad", "Good", "Good", "Great", "Great", "perfect", "perfect"};
        for (int i = 0; i < scores.length; i++) {
            // Posting the audioCommentOfYZS event feeds the page a result without recording, and
            // the 10 ms wait lets the page apply it before the label is read.
            EventBusUtils.postSuccessEvent("audioCommentOfYZS", "success", scored(scores[i]));
            AppRun.wait(10);
            assertEquals(String.valueOf(scores[i]), labels[i], text(schedule, R.id.score_tv));
        }
        // The integrity value of 80 from the posted line is shown as it stands.
        assertEquals("80", text(schedule, R.id.integrity_tv));
        Spanned coloured = (Spanned) ((TextView) schedule.findViewById(R.id.content_tv)).getText();
        StringBuilder spans = new StringBuilder();
        // Lists every coloured span as its text and colour, so the expected string checks both
        // which words are coloured and in what order.
        for (ForegroundColorSpan span : coloured.getSpans(0, coloured.length(), ForegroundColorSpan.class)) {
            spans.append(coloured.subSequence(coloured.getSpanStart(span), coloured.getSpanEnd(span)))
                    .append(span.getForegroundColor() == Color.GREEN ? ":green " : span.getForegroundColor() == Color.RED ? ":red " : ":? ");
        }
        //9 分绿，2 分红，5 分不上色，type 7 的词跳过
        assertEquals("Nice:green to:red ", spans.toString());
    }
}
