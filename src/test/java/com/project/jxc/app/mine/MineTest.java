/*
 * Checks the mine tab logged out and logged in, and the screens its rows open, against the server
 * started by StandIn.start(). Each test begins with mineTab, which opens the index, logs in unless
 * the phone is null and switches to the mine tab. Screens opened by a row are taken with
 * AppRun.next(), and fragments pushed inside them are found with fragment() after a short wait.
 * Some tests first add data, such as new words saved through HomeHttpClient or extra teacher
 * reviews, so the screens show data the test knows; counts, toasts and row texts read from the
 * views are compared with it.
 */
package com.project.jxc.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.friend.clock.ClockDetailActivity;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.mine.comment.TeacherCommentActivity;
import com.project.jxc.app.mine.contract.MyContractActivity;
import com.project.jxc.app.mine.contract.detail.ContractDetailFragment;
import com.project.jxc.app.mine.newword.detail.NewWordDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

import me.spark.mvvm.base.BaseHost;
import stubs.server.StandInServer;

/** 我的: the profile figures and the rows of the mine tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * An audio URL on the image host; ShadowMediaPlayer is given media info for it below so
     * playback can prepare.
     */
    private static final String AUDIO = BaseHost.HOST_IMAGE + "media/placeholder.wav";

    @Test
    public void loggedOutTabPromptsLoginAndEveryRowAsksForIt() {
        Activity index = mineTab(null);
        String texts = AppRun.texts(index.findViewById(R.id.fragment_content));
        // While logged out, days, hours and minutes all show 00.
        assertTrue(texts, texts.startsWith("立即登录\n登录体验更多学习功能\n00\n打卡天数\n00\n时\n00\n分"));
        // Each row must toast the not-logged-in message and open nothing; ShadowToast.reset keeps
        // an earlier row's toast from satisfying the check.
        for (int row : new int[]{R.id.new_word_ll, R.id.comment_ll, R.id.contract_ll, R.id.account_manager_ll, R.id.about_ll}) {
            ShadowToast.reset();
            index.findViewById(row).performClick();
            assertEquals("您还未登陆～", ShadowToast.getTextOfLatestToast());
            assertNull(AppRun.next());
        }
        // my_exercise opens nothing either; only the header opens LoginActivity.
        index.findViewById(R.id.my_exercise).performClick();
        assertNull(AppRun.next());
        index.findViewById(R.id.header_ll).performClick();
        assertTrue(AppRun.next() instanceof LoginActivity);
    }

    @Test
    public void loggedInTabShowsTheUsersFiguresWithHoursAndMinutesOfTheStudySeconds() {
        Activity index = mineTab("13800000001"); //小明: 12 days, 7530 s
        // 7530 s is 2 h with 330 s left, which is 5 whole minutes, so the figures read 02 and 05.
        assertTrue(Replies.idleUntil(() -> AppRun.texts(index.findViewById(R.id.fragment_content))
                .startsWith("小明\nVIP会员 有效期至2027-06-30\n12\n打卡天数\n02\n时\n05\n分"), 10000));
    }

    @Test
    public void newWordBookListsPlaysDeletesAndOpensTheDetail() {
        StandInServer server = StandIn.start();
        Activity index = mineTab("13800000001");
        Replies replies = Replies.record();
        // Saves two words straight through the client so the book's contents are known: the first
        // has audio, two explains and two phrase entries; the second has no audio and no phrases.
        HomeHttpClient.getInstance().saveNewWordRequest("c1", "apple", "ˈæpl", AUDIO, "[\"n. 苹果\",\"n. 苹果树\"]",
                "[{\"key\":\"apple pie\",\"value\":[\"苹果派\"]},{\"key\":\"Big Apple\",\"value\":[\"纽约\",\"大苹果\"]}]");
        replies.await("saveNewWord");
        // Clearing the recorded events keeps the next await from matching the first saveNewWord
        // reply.
        replies.events().clear();
        HomeHttpClient.getInstance().saveNewWordRequest("c1", "banana", "bəˈnɑːnə", "", "[\"n. 香蕉\"]", "[]");
        replies.await("saveNewWord");
        replies.stop();
        index.findViewById(R.id.new_word_ll).performClick();
        FragmentActivity book = (FragmentActivity) AppRun.next();
        RecyclerView list = book.findViewById(R.id.recycler_view);
        assertTrue(Replies.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        // In the list row the explains are joined by two spaces.
        assertEquals("apple\nˈæpl\n发音\nn. 苹果  n. 苹果树\n移除\n", AppRun.texts(list.getChildAt(0)));

        // Registers a 1000 ms duration for the audio so the shadow player can prepare it and
        // playback starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(1000, 0));
        list.getChildAt(0).findViewById(R.id.voice_btn).performClick();
        assertTrue(MediaPlayerHelper.isState());

        list.getChildAt(0).performClick();
        AppRun.wait(10);
        View detail = fragment(book, NewWordDetailFragment.class).getView();
        assertEquals("n. 苹果\nn. 苹果树", ((TextView) detail.findViewById(R.id.explains_tv)).getText().toString());
        // Each phrase shows its key, then its values joined by commas, then a blank line.
        assertEquals("apple pie\n苹果派\n\nBig Apple\n纽约,大苹果\n\n", ((TextView) detail.findViewById(R.id.web_tv)).getText().toString());
        // The word-state control followed by confirm removes apple from the book, leaving one
        // word.
        detail.findViewById(R.id.word_state_linear).performClick();
        book.findViewById(R.id.confirm_tv).performClick();
        assertTrue(Replies.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertTrue(AppRun.texts(list).startsWith("banana"));

        // Back returns from the detail to the list before the remaining row's remove button is
        // used.
        book.onBackPressed();
        list.getChildAt(0).findViewById(R.id.remove_new_word).performClick();
        book.findViewById(R.id.confirm_tv).performClick();
        assertTrue(Replies.idleUntil(() -> AppRun.texts(list).equals(book.getString(R.string.no_data) + "\n"), 10000));
        // With both words gone, the server's newWords list must be empty.
        assertEquals(0, server.section("course").getAsJsonObject().getAsJsonArray("newWords").size());
    }

    @Test
    public void emptyBookCommentsAndContractsShowTheEmptyView() {
        Activity index = mineTab("13800000002"); //小红 has none of them
        for (int row : new int[]{R.id.new_word_ll, R.id.comment_ll, R.id.contract_ll}) {
            index.findViewById(row).performClick();
            Activity screen = AppRun.next();
            // If a list never shows no_data, the assertion message names its screen's class.
            assertTrue(screen.getClass().getSimpleName(), Replies.idleUntil(() -> AppRun.texts(screen.findViewById(R.id.recycler_view))
                    .equals(screen.getString(R.string.no_data) + "\n"), 10000));
            // Each screen is finished before the next row is clicked.
            screen.finish();
        }
    }

    @Test
    public void contractsListTheUsersOnesAndOneOpensItsImage() {
        Activity index = mineTab("13800000001");
        index.findViewById(R.id.contract_ll).performClick();
        FragmentActivity screen = (FragmentActivity) AppRun.next();
        assertTrue(screen instanceof MyContractActivity);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(Replies.idleUntil(() -> "电子合同1\n电子合同2\n".equals(AppRun.texts(list)), 10000));
        list.getChildAt(0).performClick();
        AppRun.wait(10);
        View detail = fragment(screen, ContractDetailFragment.class).getView();
        assertEquals("合同详情", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        // The image loads asynchronously, so the test waits until the view has a drawable.
        assertTrue(Replies.idleUntil(() -> ((ImageView) detail.findViewById(R.id.contract_iv)).getDrawable() != null, 10000));
    }

    @Test
    public void teacherCommentsShowInviteCountsPageAndOpenTheirPost() {
        StandInServer server = StandIn.start();
        Activity index = mineTab("13800000001"); //小明's post b1 has 王老师's comment, b3 李老师's; 30 more make two pages
        // Copies the first review of post b3 30 times with distinct content; with one review each
        // on b1 and b3 that makes 32, so the first page shows 30 and load more adds 2.
        for (JsonElement post : server.section("friend").getAsJsonObject().getAsJsonArray("posts")) {
            JsonArray reviews = post.getAsJsonObject().getAsJsonArray("reviewList");
            if ("b3".equals(post.getAsJsonObject().get("blogid").getAsString())) {
                for (int i = 0; i < 30; i++) {
                    JsonObject review = reviews.get(0).getAsJsonObject().deepCopy();
                    review.addProperty("content", "第" + i + "条");
                    reviews.add(review);
                }
            }
        }
        index.findViewById(R.id.comment_ll).performClick();
        Activity screen = AppRun.next();
        assertTrue(screen instanceof TeacherCommentActivity);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TextView count = screen.findViewById(R.id.comment_count);
        // Both the list and the count text fill from replies; waiting on both avoids reading an
        // empty count.
        assertTrue(Replies.idleUntil(() -> list.getAdapter().getItemCount() == 30 && count.length() > 0, 10000));
        assertEquals("已邀请老师点评：0次", ((TextView) screen.findViewById(R.id.comment_count)).getText().toString());
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).contains("剩余点评次数：5次"));
        assertEquals("王老师\n发音很标准，继续加油！\n", AppRun.texts(list.getChildAt(0)));
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        AppRun.wait(2000); //the refresh spinner's 1.5 s
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        assertTrue(Replies.idleUntil(() -> list.getAdapter().getItemCount() == 32, 10000));

        // The first row opens its post, whose text appears in the screen's fragment_content.
        list.getChildAt(0).performClick();
        assertTrue(Replies.idleUntil(() -> AppRun.texts(screen.findViewById(R.id.fragment_content)).contains("今天学习了字母组合 sh 和 ch。"), 10000));
    }

    @Test
    public void myExerciseOpensTheClockInCalendarOfThisMonth() {
        Activity index = mineTab("13800000001");
        index.findViewById(R.id.my_exercise).performClick();
        Activity screen = AppRun.next();
        assertTrue(screen instanceof ClockDetailActivity);
        Calendar now = Calendar.getInstance();
        // The expected header is the current month's name from month_string_array followed by the
        // year.
        String month = screen.getResources().getStringArray(R.array.month_string_array)[now.get(Calendar.MONTH)] + now.get(Calendar.YEAR);
        assertTrue(Replies.idleUntil(() -> month.equals(((TextView) screen.findViewById(R.id.month_year_tv)).getText().toString()), 10000));
        // Calendar.MONTH is zero-based, hence the +1 before padding the month to two digits.
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), screen.getIntent().getStringExtra("postTime"));
        RecyclerView posts = screen.findViewById(R.id.recycler_view);
        assertTrue(Replies.idleUntil(() -> posts.getAdapter().getItemCount() == 3, 10000)); //小明's three posts
    }

    /** The fragment of that type the activity shows. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first attached fragment of that type in the support manager, or null if
        // there is none.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The app from its start, logged in with the phone (password study123) unless it is null, on the mine tab. */
    public static Activity mineTab(String phone) {
        Activity index = AppRun.toIndex();
        // A null phone keeps the app logged out.
        if (phone != null) {
            AppRun.login(phone, "study123");
        }
        index.findViewById(R.id.tab_mine).performClick();
        // A short wait so the mine tab's views are shown before the caller reads them.
        AppRun.wait(10);
        return index;
    }
}
