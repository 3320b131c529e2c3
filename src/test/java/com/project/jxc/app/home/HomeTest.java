/*
 * Covers the home feed served by the StandInServer: its rows logged out and logged in, reloads
 * after login, logout and pull-to-refresh, a failed college request, and where row taps lead. A
 * new adapter instance on the list is the sign, throughout, that a reload has finished. Two
 * EventBus subscribers react to the app's EventBean replies. Scroller scrolls in the middle of a
 * refresh, and Outage stops the server partway through the first load.
 */
package com.project.jxc.app.home;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.home.HomeRun.home;
import static com.project.jxc.app.home.HomeRun.opened;
import static com.project.jxc.app.home.HomeRun.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.mine.manager.AccountManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import stubs.server.StandInServer;

/** Home tab: the feed from the stand-in, its refreshes, and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    private static String texts(RecyclerView list, int position) {
        return AppRun.texts(row(list, position));
    }

    @Test
    public void feedShowsTheStandInsRowsAndRefreshesAfterLogin() {
        Activity index = home(null);
        RecyclerView list = index.findViewById(R.id.home_recycler);
        // Row types used here are 6 for levels, 7 for college, 3 for the first recommended course,
        // 2 for the notice and 1 for the quick entries. levels and course are reused after login,
        // which relies on the feed keeping its order.
        int levels = position(list, 6);
        assertTrue(texts(list, levels).contains("Lv.1\n未开通\nLv.2\n未开通"));
        assertTrue(texts(list, position(list, 7)).contains("周二\nUnit"));
        int course = position(list, 3);
        assertEquals("零基础英语口语 Everyday English\n外教带你开口说\n未开通  共4节\n", texts(list, course));
        assertEquals("语法精讲\n一次讲透核心语法\n未开通  共2节\n", texts(list, course + 1));
        String notice = "新课程《日常口语100句》已上线";
        assertTrue(texts(list, position(list, 2)).contains(notice));

        Object before = list.getAdapter();
        AppRun.login("13800000001", "study123");
        // Login rebuilds the feed with a new adapter, so waiting for a different instance marks
        // the reload's end.
        Replies.idleUntil(() -> list.getAdapter() != before, 10000);
        String levelRow = texts(list, levels);
        // Logged in, the level row starts at the user's level Lv.3, marked current and opened,
        // with Lv.4 still locked.
        assertTrue(levelRow, levelRow.startsWith("水平测试\nLv.3\n"));
        assertTrue(levelRow, levelRow.contains("Lv.3\n当前\n已开通\nLv.4\n未开通"));
        assertTrue(texts(list, course).endsWith("已学0/4节\n"));
        assertTrue(texts(list, position(list, 2)).contains(notice));

        //logged out again, once the login's refresh has ended: no level of the previous user stays
        Replies.idleUntil(() -> HomeRun.settled(index), 10000);
        // The extra 1.5 s lets the login refresh's delayed end pass, so it cannot cancel the
        // logout's refresh.
        AppRun.wait(1500);
        Object shown = list.getAdapter();
        Activity manager = AppRun.start(new Intent(index, AccountManagerActivity.class));
        // Logout takes two taps on the account manager screen, exit_login_ll and then
        // exit_login_tv.
        manager.findViewById(R.id.exit_login_ll).performClick();
        manager.findViewById(R.id.exit_login_tv).performClick();
        Replies.idleUntil(() -> list.getAdapter() != shown && HomeRun.settled(index), 10000);
        levelRow = texts(list, position(list, 6));
        // After logout the level row falls back to the look-result entry, and no level is marked
        // current.
        assertTrue(levelRow, levelRow.startsWith("水平测试\n查看结果\n") && !levelRow.contains("当前"));
    }

    /** Scrolls the home list as soon as the refresh's first reply is in. */
    public static class Scroller {
        /**
         * The list to scroll, held so the subscriber can act on it from inside the event.
         */
        final RecyclerView list;
        /**
         * The scroll's exception is kept here for the test to assert, since an exception thrown
         * inside an EventBus subscriber is caught by EventBus and would not fail the test.
         */
        RuntimeException failure;

        Scroller(RecyclerView list) {
            this.list = list;
        }

        @Subscribe
        public void onEvent(EventBean event) {
            if ("getApiToken".equals(event.getOrigin())) {
                try {
                    // Scrolling 5000 px while the refresh is still loading forces the list to lay
                    // out and recycle rows during the reload.
                    list.scrollBy(0, 5000);
                } catch (RuntimeException e) {
                    failure = e;
                }
            }
        }
    }

    @Test
    public void pullToRefreshReloadsWhileTheListIsScrolled() {
        Activity index = home(null);
        RecyclerView list = index.findViewById(R.id.home_recycler);
        Object before = list.getAdapter();
        int rows = list.getAdapter().getItemCount();
        Scroller scroller = new Scroller(list);
        // The subscriber is registered only around this refresh, so it cannot scroll during other
        // loads.
        EventBusUtils.register(scroller);
        ((SmartRefreshLayout) index.findViewById(R.id.refreshLayout)).autoRefresh();
        Replies.idleUntil(() -> list.getAdapter() != before, 10000);
        EventBusUtils.unRegister(scroller);

        assertNull(scroller.failure);
        assertNotSame(before, list.getAdapter());
        // The reload must bring a new adapter with the same number of rows as before.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** Takes the stand-in down once the levels have come, as a dropped network would. */
    public static class Outage {
        /**
         * The server returned by StandIn.start() is held so the subscriber can stop it mid-load.
         */
        final StandInServer server = StandIn.start();

        /**
         * Priority 1 makes EventBus deliver the getAdvancedClass event here before subscribers
         * with the default priority 0.
         */
        @Subscribe(priority = 1)
        public void onEvent(EventBean event) {
            if ("getAdvancedClass".equals(event.getOrigin())) {
                server.stop();
            }
        }
    }

    @Test
    public void feedShowsItsRowsWhenTheCollegeRequestFails() {
        Outage outage = new Outage();
        EventBusUtils.register(outage);
        try {
            Activity index = AppRun.toIndex();
            RecyclerView list = index.findViewById(R.id.home_recycler);
            // Only an adapter is awaited, not a settled refresh, because the stopped server cuts
            // the load short.
            Replies.idleUntil(() -> list.getAdapter() != null, 10000);
            assertEquals(6, HomeRun.count(list)); //banner, exam support, spacer, notice, levels, spacer
            // The level row still lists all grades up to Lv.9 as not opened, although later
            // requests failed.
            assertTrue(texts(list, position(list, 6)).contains("Lv.9\n未开通"));
        } finally {
            // Unregistering in finally keeps the Outage from stopping the server during later
            // loads, even when an assert failed.
            EventBusUtils.unRegister(outage);
        }
    }

    @Test
    public void recommendedCourseOpensItsDetailOrItsChapterList() {
        Activity index = home("13800000001");
        RecyclerView list = index.findViewById(R.id.home_recycler);
        int course = position(list, 3);
        row(list, course).performClick();
        // The two recommended courses lead to different screens: c1 to CourseDetailActivity with
        // type 2, and s2 to ChapterListActivity with type 0.
        Intent detail = opened();
        assertEquals("CourseDetailActivity", HomeRun.name(detail));
        assertEquals("c1", detail.getStringExtra("categoryId"));
        assertEquals("2", detail.getStringExtra("type"));

        row(list, course + 1).performClick();
        Intent chapters = opened();
        assertEquals("ChapterListActivity", HomeRun.name(chapters));
        assertEquals("s2", chapters.getStringExtra("categoryId"));
        assertEquals("0", chapters.getStringExtra("type"));
    }

    @Test
    public void lockedGradeOrCollegeClassShowsItsToast() {
        // For user 13800000002, grade lv1 opens its chapter list, while lv2 starts nothing and
        // shows the not-opened toast.
        Activity index = home("13800000002");
        RecyclerView list = index.findViewById(R.id.home_recycler);
        int levels = position(list, 6);
        row(list, levels).findViewById(R.id.lv1).performClick();
        Intent grade = opened();
        assertEquals("ChapterListActivity", HomeRun.name(grade));
        assertEquals("g1", grade.getStringExtra("categoryId"));
        row(list, levels).findViewById(R.id.lv2).performClick();
        assertNull(opened());
        assertEquals("课程未开通~", ShadowToast.getTextOfLatestToast());

        RecyclerView week = row(list, position(list, 7)).findViewById(R.id.horizontal_recycler);
        // The first class of the college row's horizontal week list is locked for this user, so it
        // shows a different toast and starts nothing.
        row(week, 0).performClick();
        assertNull(opened());
        assertEquals("联系老师开通该课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOnlyEntriesAskForLoginWhenLoggedOut() {
        Activity index = home(null);
        RecyclerView list = index.findViewById(R.id.home_recycler);
        View levels = row(list, position(list, 6));
        View quick = row(list, position(list, 1));
        // Two level-row entries, one quick entry and the title bar's right_frame are tested.
        for (View entry : new View[]{levels.findViewById(R.id.start_test), levels.findViewById(R.id.look_result),
                quick.findViewById(R.id.demand_coustom), index.findViewById(R.id.right_frame)}) {
            entry.performClick();
            // opened() also clears the request, so each check sees only its own tap's
            // LoginActivity.
            assertEquals("LoginActivity", HomeRun.name(opened()));
        }
    }
}
