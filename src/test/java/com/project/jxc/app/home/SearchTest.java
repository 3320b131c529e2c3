/*
 * Drives the search screen while logged out: each test opens it from the home tab's search bar,
 * waits for the first results and the tag lists, then types a chapter name or taps a ladder or
 * college tag and checks the rows and paging. The fields search and results are set by open() or
 * by a test itself and are then shared by find, tap and loadMore, so those helpers may run only
 * after the screen is open. Waits combine idleUntil on settled(search) with fixed AppRun.wait
 * pauses placed before taps and pull-ups.
 */
package com.project.jxc.app.home;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.home.HomeRun.count;
import static com.project.jxc.app.home.HomeRun.home;
import static com.project.jxc.app.home.HomeRun.opened;
import static com.project.jxc.app.home.HomeRun.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** The search screen opened from the home tab's search bar, logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    /**
     * Null until open() or a test assigns it; every helper below reads it.
     */
    private Activity search;
    private RecyclerView results;

    private void open() {
        home(null).findViewById(R.id.search_linear).performClick();
        search = AppRun.next();
        results = search.findViewById(R.id.recycler_view);
        // Both conditions must hold, rows present and the screen settled, so a later tap does not
        // race an unfinished load.
        Replies.idleUntil(() -> count(results) > 0 && settled(search), 10000);
    }

    /** Types the text and taps the button that then reads "搜索"; waits until the list shows it. */
    private void find(String text, String shown) {
        ((EditText) search.findViewById(R.id.search_et)).setText(text);
        Replies.idleUntil(() -> settled(search), 5000);
        // A fixed 1.5 s pause after settling and before the button tap; tap() and loadMore() pause
        // the same way before acting.
        AppRun.wait(1500);
        // The button is cancel_btn; once text is entered it reads 搜索, so this click starts the
        // search.
        search.findViewById(R.id.cancel_btn).performClick();
        Replies.idleUntil(() -> AppRun.texts(results).startsWith(shown) && settled(search), 10000);
    }

    private void tap(RecyclerView tags, int position) {
        AppRun.wait(1500);
        row(tags, position).performClick();
        // A short wait for the screen to become unsettled, so the next wait does not pass on the
        // old state; if the load already finished, it times out after 2 s and the test goes on.
        Replies.idleUntil(() -> !settled(search), 2000);
        Replies.idleUntil(() -> settled(search), 10000);
    }

    @Test
    public void chapterNameSearchListsMatchesAndLoadsTheNextPage() {
        open();
        find("Lesson", "Lesson 1 Hello\n");
        // The first page holds 30 rows; the load-more reply adds 9, giving 39.
        assertEquals(30, count(results));
        AppRun.wait(1500);
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore();
        Replies.idleUntil(() -> count(results) == 39, 10000);
        assertEquals(39, count(results));

        assertTrue(AppRun.texts(row(results, 0)).startsWith("Lesson 1 Hello\nLv.1 启蒙\n"));
        // Row 0 opens the course schedule with its chapter id in the Chapterid extra; row 1 opens
        // nothing and shows a toast instead.
        row(results, 0).performClick();
        Intent schedule = opened();
        assertEquals("CourseScheduleActivity", HomeRun.name(schedule));
        assertEquals("g1-1", schedule.getStringExtra("Chapterid"));
        row(results, 1).performClick();
        assertNull(opened());
        assertEquals("联系老师开通该课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreOfATextWithNoMatchKeepsTheShownPage() {
        open();
        find("Lesson", "Lesson 1 Hello\n");
        ((EditText) search.findViewById(R.id.search_et)).setText("zzz");
        SmartRefreshLayout refresh = loadMore("selectByChapterName");
        assertEquals(30, count(results));
        assertTrue(AppRun.texts(row(results, 0)).startsWith("Lesson 1 Hello\n"));
        assertFalse(refresh.autoLoadMore()); //the page with no data ended the paging
    }

    /** Four ladder tags show while collapsed; a college tag without lessons shows the empty view and no next page. */
    @Test
    public void fewLadderTagsAndACollegeTagWithoutLessons() {
        StandInServer server = StandIn.start();
        Activity index = home(null);
        // The server's category list is edited in place after the home screen has loaded but
        // before the search screen opens, so only the search screen's requests see the change.
        JsonArray categories = server.section("course").getAsJsonObject().getAsJsonArray("categories");
        for (int i = 4; i < 9; i++) {
            categories.get(i).getAsJsonObject().addProperty("group", "none"); //g5..g9 are no grades now
        }
        categories.get(12).getAsJsonObject().add("lessons", new JsonArray()); //k2 商务英语
        index.findViewById(R.id.search_linear).performClick();
        search = AppRun.next();
        results = search.findViewById(R.id.recycler_view);
        RecyclerView ladder = search.findViewById(R.id.advance_recycler);
        // Categories 4 to 8 lose their grade group, so five of the nine ladder tags drop out and 4
        // remain; before any tag is chosen, the results show 3 rows.
        assertTrue(Replies.idleUntil(() -> count(ladder) == 4 && count(results) == 3 && settled(search), 10000));

        tap(search.findViewById(R.id.college_class_recycler), 1);
        // The second college tag now has no lessons, so the list holds only the empty-view text.
        assertEquals("没有找到相关课程\n", AppRun.texts(results));
        SmartRefreshLayout refresh = loadMore("getCollegeClassChapter");
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        open();
        find("zzz", "没有找到相关课程");
        assertEquals("没有找到相关课程\n", AppRun.texts(results));
    }

    @Test
    public void tagsComeFromTheStandInAndListTheirChapters() {
        open();
        RecyclerView ladder = search.findViewById(R.id.advance_recycler);
        RecyclerView college = search.findViewById(R.id.college_class_recycler);
        assertEquals("大学英语\n商务英语\n", AppRun.texts(college));
        assertEquals(5, count(results));
        assertEquals(4, count(ladder));
        // Expanding the ladder shows all 9 tags instead of 4.
        search.findViewById(R.id.pack_up_or_show).performClick();
        assertEquals(9, count(ladder));

        tap(college, 1);
        assertEquals(2, count(results));
        assertTrue(AppRun.texts(row(results, 0)).contains("商务英语"));
        // Position 8 is the last of the 9 ladder tags, bound only because the ladder was expanded
        // above.
        tap(ladder, 8);
        assertEquals(4, count(results));
        assertTrue(AppRun.texts(row(results, 0)).startsWith("Lesson 1 Idioms\nLv.9 精通\n"));
    }

    /** Pulls up for the next page and waits until its reply has been shown. */
    private SmartRefreshLayout loadMore(String origin) {
        AppRun.wait(1500);
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        // Recording starts before the pull-up, so its reply, matched by origin, is captured rather
        // than missed.
        Replies replies = Replies.record();
        refresh.autoLoadMore();
        replies.await(origin);
        // Stops recording so replies from later steps are not collected.
        replies.stop();
        Replies.idleUntil(() -> settled(search), 5000);
        AppRun.wait(1500);
        return refresh;
    }
}
