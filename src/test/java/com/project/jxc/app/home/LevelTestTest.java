/*
 * Runs the level test from the level row's start_test, through the guide's test_btn, to six
 * answered questions. It then checks the answers stored under key 1002 in the StandInServer's home
 * section and the result screen's level and wrong-answer lists. Two tests build the answer or
 * result activity directly and check that audio played through MediaPlayerHelper stops once that
 * activity is destroyed. ShadowMediaPlayer is given a 5000 ms duration for the placeholder file so
 * it can prepare. The last test checks the result screen for a user who has not taken the test.
 */
package com.project.jxc.app.home;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.home.HomeRun.home;
import static com.project.jxc.app.home.HomeRun.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.home.answer.TestAnswerActivity;
import com.project.jxc.app.home.answer.TestAnswerResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import me.spark.mvvm.base.BaseHost;

import stubs.server.StandInServer;

/** The level test from the home tab: guide, questions, submit, and the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelTestTest {

    /**
     * Reads the page counter, e.g. 3/6 on the third question.
     */
    private static String page(Activity answer) {
        return ((TextView) answer.findViewById(R.id.current_page)).getText().toString();
    }

    @Test
    public void answersAreSubmittedAndTheResultShowsTheStandInsScore() {
        StandInServer server = StandIn.start();
        Activity index = home("13800000002");
        RecyclerView list = index.findViewById(R.id.home_recycler);
        row(list, position(list, 6)).findViewById(R.id.start_test).performClick();
        AppRun.next().findViewById(R.id.test_btn).performClick();
        Activity answer = HomeRun.next(R.id.options_recycler_view);
        RecyclerView options = answer.findViewById(R.id.options_recycler_view);
        assertEquals("1/6", page(answer));
        // With no option chosen, next_question stays on 1/6.
        answer.findViewById(R.id.next_question).performClick();
        assertEquals("1/6", page(answer));

        // 正确答案 B C B A C B：第2、6题答错
        int[] chosen = {1, 0, 1, 0, 2, 0};
        // Option rows are zero-based, so index 1 picks B, 0 picks A and 2 picks C. Index 1 on
        // question 1 is stored as q1b.
        for (int i = 0; i < chosen.length; i++) {
            row(options, chosen[i]).performClick();
            // On question 2, on_topic goes back to 1/6, and next_question returns to question 2.
            // The stored q2a shows the choice made there was kept.
            if (i == 1) {
                answer.findViewById(R.id.on_topic).performClick();
                assertEquals("1/6", page(answer));
                answer.findViewById(R.id.next_question).performClick();
            }
            assertEquals((i + 1) + "/6", page(answer));
            answer.findViewById(R.id.next_question).performClick();
        }
        // After the sixth question the button reads submit; the loop's last tap already submitted.
        assertEquals(answer.getString(R.string.submit), ((TextView) answer.findViewById(R.id.next_question)).getText().toString());
        //the answers are stored before the reply reaches the app, which then opens the result
        Replies.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        // The stored ids match the chosen letters in order, including the two wrong ones.
        assertEquals("[\"q1b\",\"q2a\",\"q3b\",\"q4a\",\"q5c\",\"q6a\"]",
                server.section("home").getAsJsonObject().getAsJsonObject("answers").get("1002").toString());

        Activity result = HomeRun.next(R.id.recycler_view);
        String texts = AppRun.texts(result.getWindow().getDecorView());
        assertTrue(texts, texts.startsWith("测试结果\nLv.6\n"));
        // One wrong listening question and one wrong grammar question give one row in each list,
        // each showing its correct answer.
        assertEquals(1, HomeRun.count(result.findViewById(R.id.listening_recycler_view)));
        assertEquals(1, HomeRun.count(result.findViewById(R.id.recycler_view)));
        assertTrue(texts, texts.matches("(?s).*where is the boy going\\?\\s+正确答案：C. To the zoo.*"));
        assertTrue(texts, texts.matches("(?s).*This is the book ___ I bought yesterday.\\s+正确答案：B. which.*"));
    }

    @Test
    public void questionAudioStopsWhenTheTestIsClosed() {
        AppRun.toIndex();
        // The 5000 ms duration lets the shadow player prepare the question audio, which audio_time
        // then shows as 00:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseHost.HOST_IMAGE + "media/placeholder.wav"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<TestAnswerActivity> answer = Robolectric.buildActivity(TestAnswerActivity.class).setup().visible();
        Replies.idleUntil(() -> answer.get().findViewById(R.id.audio_ll).isShown(), 10000);
        assertEquals("00:05", ((TextView) answer.get().findViewById(R.id.audio_time)).getText().toString());
        answer.get().findViewById(R.id.audio_ll).performClick();
        // isState reports true while the tapped audio plays.
        assertTrue(MediaPlayerHelper.isState());
        // Destroying the activity must stop the player, so isState turns false.
        answer.pause().stop().destroy();
        assertFalse(MediaPlayerHelper.isState());
    }

    @Test
    public void listeningRowPlaysWithoutGrammarErrorsAndStopsWhenTheResultIsClosed() {
        StandInServer server = StandIn.start();
        AppRun.toIndex();
        AppRun.login("13800000002", "study123");
        JsonArray chosen = new JsonArray();
        for (String item : new String[]{"q1a", "q2c", "q3b", "q4a", "q5c", "q6b"}) { //only listening q1 wrong
            chosen.add(item);
        }
        // The answers are written into the server's store directly, under 1002, so the result
        // screen loads without taking the test.
        server.section("home").getAsJsonObject().getAsJsonObject("answers").add("1002", chosen);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseHost.HOST_IMAGE + "media/placeholder.wav"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<TestAnswerResultActivity> result = Robolectric.buildActivity(TestAnswerResultActivity.class).setup().visible();
        RecyclerView listening = result.get().findViewById(R.id.listening_recycler_view);
        assertTrue(Replies.idleUntil(() -> HomeRun.count(listening) == 1, 10000));
        // Only a listening question is wrong, so the grammar error block stays hidden.
        assertFalse(result.get().findViewById(R.id.syntax_error_ll).isShown());
        row(listening, 0).findViewById(R.id.audio_ll).performClick();
        AppRun.wait(100);
        ImageView status = row(listening, 0).findViewById(R.id.player_status);
        // The row's status icon is checked by the resource its drawable was created from.
        assertEquals(R.mipmap.icon_little_start, shadowOf(status.getDrawable()).getCreatedFromResId());
        assertTrue(MediaPlayerHelper.isState());
        result.pause().stop().destroy();
        assertFalse(MediaPlayerHelper.isState());
    }

    @Test
    public void resultOfAUserWhoHasNotTakenTheTestSaysSo() {
        Activity index = home("13800000002");
        RecyclerView list = index.findViewById(R.id.home_recycler);
        row(list, position(list, 6)).findViewById(R.id.look_result).performClick();
        Activity result = AppRun.next();
        // The text comes by a request, so the test waits for it before checking that it directly
        // follows the title and precedes Lv1.
        Replies.idleUntil(() -> AppRun.texts(result.getWindow().getDecorView()).contains("暂无测试结果"), 10000);
        assertTrue(AppRun.texts(result.getWindow().getDecorView()).startsWith("测试结果\n暂无测试结果\nLv1\n"));
    }
}
