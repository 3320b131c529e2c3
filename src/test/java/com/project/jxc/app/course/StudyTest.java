/*
 * Runs a chapter's lesson page with real text layout at a fixed screen size, so taps can be aimed
 * at character positions in the lesson text. lesson() opens the learning step and returns the
 * first laid-out ReaderPage, which readers() finds among the pages in study_recycler. The first
 * test drives the shared PlaybackService from the page's controls and opens an image preview. The
 * second taps a word, checks the translation popup and follows the word into and out of the
 * new-word book, ending with a check of the server's newWords list.
 */
package com.project.jxc.app.course;

import static com.project.jxc.AppRun.find;
import static com.project.jxc.AppRun.tap;
import static com.project.jxc.AppRun.text;
import static com.project.jxc.app.course.CourseRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.app.audio.player.PlayMode;
import com.project.jxc.app.audio.player.PlaybackService;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.study.ImgPreviewActivity;
import com.project.jxc.app.home.course.schedule.study.popup.DeleteWordPopup;
import com.project.jxc.app.home.course.schedule.study.popup.SpeedPopup;
import com.project.jxc.app.home.course.schedule.study.popup.TranslateResultPopup;
import com.project.jxc.app.mine.newword.NewWordActivity;
import com.project.jxc.app.ui.reader.ReaderPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 4 and 5: the lesson with its audio player, and looking words up while reading. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) //真实排版，才能按坐标点到单词
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTest {

    /** Opens the lesson from the schedule and waits until its text is laid out. */
    private static ReaderPage lesson(CourseScheduleActivity schedule) {
        CourseRun.step(schedule, R.id.course_learning_status);
        // The result of until() is not checked here; if no page is ever laid out, get(0) below
        // throws instead.
        until(() -> readers(schedule).size() > 0 && readers(schedule).get(0).getLayout() != null);
        return readers(schedule).get(0);
    }

    /**
     * Collects every ReaderPage under study_recycler; before the lesson opens the list view is
     * absent and an empty list comes back.
     */
    private static List<ReaderPage> readers(FragmentActivity activity) {
        List<ReaderPage> pages = new ArrayList<>();
        View list = activity.findViewById(R.id.study_recycler);
        if (list != null) {
            AppRun.all(list, ReaderPage.class, pages);
        }
        return pages;
    }

    @Test
    public void lessonLoadsItsTextAndAudioAndTheControlsDriveThePlayer() {
        PlaybackService player = CourseRun.device();
        CourseScheduleActivity schedule = CourseRun.schedule("13800000001", 0);
        ReaderPage first = lesson(schedule);
        // The first page holds the lesson's first two paragraphs.
        assertEquals("Good morning! How are you today?\n\nI am happy to learn English with my friend.", first.getText().toString().trim());
        //“重点讲解”收起着，点开显示隐藏的内容
        assertFalse(CourseRun.shown(schedule).contains("用于上午的问候"));
        schedule.findViewById(R.id.study_recycler).findViewById(R.id.hide_linear).performClick();
        assertTrue(CourseRun.shown(schedule).contains("重点讲解\nGood morning 用于上午的问候，回答同样说 Good morning."));
        // The lesson's audio puts two items into the player's list.
        assertEquals(2, player.getCount());

        schedule.findViewById(R.id.button_play_toggle).performClick();
        assertTrue(player.isPlaying());
        // end_time shows the track length, 00:20.
        assertEquals("00:20", text(schedule, R.id.end_time));
        // After 8 seconds of play, backward moves progress back by 5000 ms and button_play_speed
        // moves it forward to about where it was; both checks allow 1 s of slack because playback
        // continues in the meantime.
        AppRun.wait(8000);
        int at = player.getProgress();
        schedule.findViewById(R.id.button_play_backward).performClick();
        assertTrue(until(() -> Math.abs(player.getProgress() - (at - 5000)) < 1000));
        schedule.findViewById(R.id.button_play_speed).performClick();
        assertTrue(until(() -> Math.abs(player.getProgress() - at) < 1000));
        schedule.findViewById(R.id.button_play_toggle).performClick();
        assertFalse(player.isPlaying());

        schedule.findViewById(R.id.playback_speed).performClick();
        SpeedPopup speeds = find(schedule.findViewById(android.R.id.content), SpeedPopup.class);
        ((ViewGroup) speeds.findViewById(R.id.speed_ll)).getChildAt(4).performClick();
        // The fifth speed option is 1.5x, applied to the player and echoed on the button.
        assertEquals(1.5f, player.getSpeed(), 0);
        assertEquals("1.5x", text(schedule, R.id.playback_speed));

        // player_type_fl toggles the play mode, to single loop first and then back to list loop.
        schedule.findViewById(R.id.player_type_fl).performClick();
        assertEquals(PlayMode.SINGLE, player.getPlayList().getPlayMode());
        assertEquals("切换为单曲循环", ShadowToast.getTextOfLatestToast());
        schedule.findViewById(R.id.player_type_fl).performClick();
        assertEquals(PlayMode.LOOP, player.getPlayList().getPlayMode());

        //第二步的图片：点开大图
        ((RecyclerView) schedule.findViewById(R.id.study_recycler)).scrollBy(0, 3000);
        // Scrolling 3000 px brings a page that contains an ImageSpan into the list; tapping at
        // that span's start offset opens ImgPreviewActivity for the first image.
        assertTrue(until(() -> image(schedule) != null));
        ReaderPage withImage = image(schedule);
        tap(withImage, ((Spanned) withImage.getText()).getSpanStart(((Spanned) withImage.getText()).getSpans(0, withImage.length(), ImageSpan.class)[0]));
        AppRun.wait(100);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("position", -1));
        assertTrue(preview.getStringArrayListExtra("imglist").get(0).endsWith("/media/placeholder.png"));
        // Starting the preview from the captured intent checks that the image actually loads.
        ImageView big = AppRun.start(preview).findViewById(R.id.preview_iv);
        assertTrue(until(() -> big.getDrawable() != null));

        //播放服务断开：课程页放开播放器，不崩溃
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            // Calling onServiceDisconnected on each bound connection simulates the service
            // dropping, and the test passes as long as nothing throws.
            connection.onServiceDisconnected(null);
        }
    }

    /**
     * Returns the first laid-out page whose text holds an ImageSpan, or null while none is laid
     * out.
     */
    private static ReaderPage image(FragmentActivity activity) {
        for (ReaderPage page : readers(activity)) {
            if (page.getLayout() != null && ((Spanned) page.getText()).getSpans(0, page.length(), ImageSpan.class).length > 0) {
                return page;
            }
        }
        return null;
    }

    /**
     * Finds the translation popup in the activity's content, or null when none is open.
     */
    private static TranslateResultPopup popup(Activity activity) {
        return find(activity.findViewById(android.R.id.content), TranslateResultPopup.class);
    }

    private static String state(TranslateResultPopup popup) {
        return text(popup, R.id.word_state_tv);
    }

    @Test
    public void aTappedWordShowsItsTranslationAndGoesIntoAndOutOfTheNewWordBook() {
        CourseRun.device();
        FragmentActivity index = CourseRun.index("13800000001");
        CourseScheduleActivity schedule = CourseRun.schedule(CourseRun.detail(index), 0);
        ReaderPage page = lesson(schedule);
        String text = page.getText().toString();

        // Tapping three characters into morning lands inside the word rather than on its edge.
        tap(page, text.indexOf("morning") + 3);
        // The popup counts as loaded once its add/remove label has text.
        assertTrue(until(() -> popup(schedule) != null && state(popup(schedule)).length() > 0));
        TranslateResultPopup popup = popup(schedule);
        assertEquals("morning", text(popup, R.id.query_tv));
        assertEquals("ˈmɔːnɪŋ", text(popup, R.id.phonetic_tv));
        assertEquals("n. 早晨；上午", text(popup, R.id.explains_tv));
        assertEquals("加入生词本", state(popup));
        // Adding switches the label to remove and shows the success toast.
        popup.findViewById(R.id.word_state_linear).performClick();
        assertTrue(until(() -> "移出生词本".equals(state(popup))));
        assertEquals("添加成功~", ShadowToast.getTextOfLatestToast());

        //它出现在“我的”生词本里
        index.findViewById(R.id.tab_mine).performClick();
        AppRun.wait(100);
        // The word then appears in the new-word book reached from the Mine tab.
        index.findViewById(R.id.new_word_ll).performClick();
        Activity book = AppRun.next();
        assertTrue(book instanceof NewWordActivity);
        assertTrue(until(() -> AppRun.texts(book.getWindow().getDecorView()).contains("morning")));

        //再点这个词：弹窗一打开就是“移出”，确认后移出
        popup.findViewById(R.id.close_popup).performClick();
        tap(page, text.indexOf("morning") + 3);
        // Requiring popup(schedule) != popup makes sure the old popup closed and a new one opened.
        assertTrue(until(() -> popup(schedule) != popup && popup(schedule) != null && "移出生词本".equals(state(popup(schedule)))));
        TranslateResultPopup again = popup(schedule);
        again.findViewById(R.id.word_state_linear).performClick();
        // Removing asks for confirmation through DeleteWordPopup before the label goes back to
        // add.
        find(schedule.findViewById(android.R.id.content), DeleteWordPopup.class).findViewById(R.id.confirm_tv).performClick();
        assertTrue(until(() -> "加入生词本".equals(state(again))));
        assertEquals("移除成功~", ShadowToast.getTextOfLatestToast());
        // The server's newWords list ends empty, showing that the removal reached the server.
        assertEquals(0, stubs.server.StandInServer.start().section("course").getAsJsonObject().getAsJsonArray("newWords").size());

        //有道不认识的词：不弹窗
        again.findViewById(R.id.close_popup).performClick();
        tap(page, text.indexOf("today") + 2);
        // The 500 ms wait gives the lookup time to answer before the test checks that no popup
        // opened.
        AppRun.wait(500);
        assertNull(popup(schedule));
    }
}
