/*
 * Walks the course screens through CourseRun, starting from the home tab, against the server's
 * seed data. The first test checks the c1 detail page: its images load, its four chapters fit on
 * one page, and a refresh replaces the adapter's list. Load-more must stay refused while a slow
 * refresh is in flight. Chapter and quiz rows must open the matching activity with the chapter id.
 * The second test starts logged out and checks which rows ask for login. It then logs in and
 * expects the list to reload with one row locked. The third test opens series s2's chapter list
 * and checks its refresh and load-more ending.
 */
package com.project.jxc.app.course;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.course.CourseRun.chapters;
import static com.project.jxc.app.course.CourseRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.app.home.course.chapterlist.ChapterListActivity;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.login.LoginActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StandInServer;

/** Jobs 1 and 2: a series' detail page and a chapter list, and who may open which chapter. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Test
    public void recommendedSeriesShowsBannerIntroductionAndChaptersThatOpenTheirScheduleOrQuiz() {
        FragmentActivity detail = CourseRun.detail("13800000001");
        // until idles the main looper for up to 30 s, so it waits out the image download the page
        // starts.
        assertTrue(until(() -> ((ImageView) detail.findViewById(R.id.course_image)).getDrawable() != null));
        assertTrue(until(() -> detail.findViewById(R.id.introduce_iv) != null
                && ((ImageView) detail.findViewById(R.id.introduce_iv)).getDrawable() != null));
        RefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        // autoRefresh returning false shows refresh is switched off while the introduction tab is
        // selected.
        assertFalse("no paging on the introduction", refresh.autoRefresh());

        RecyclerView list = chapters(detail);
        // The count in the tab title matches the four chapters that load below.
        assertEquals("列表(共4节）", ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        assertTrue(until(() -> list.getAdapter().getItemCount() == 4));
        String[] titles = {"Lesson 1 Greetings 问候", "Lesson 2 Numbers 数字", "Quiz 1 随堂测", "Lesson 3 Family 家庭"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) row(list, i).findViewById(R.id.chaptertitle_tv)).getText().toString());
            // The user logged in here sees no lock on any of the four rows.
            assertEquals(View.GONE, row(list, i).findViewById(R.id.lock_tv).getVisibility());
        }
        //整个系列一页就放下了：加载更多已结束，下拉刷新重新取第一页
        assertFalse(refresh.autoLoadMore());
        // Each reply installs a new list object. Comparing by reference detects the refreshed page
        // even though its contents are the same.
        List<?> firstPage = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertTrue(refresh.autoRefresh());
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != firstPage));
        assertEquals(4, list.getAdapter().getItemCount());
        //回复慢（服务器忙）：刷新收起后、第一页回来前不能加载更多
        AppRun.wait(2000); //上一次刷新的 1.5 s 收起先过去
        // StandInServer.start returns the running server. Holding its monitor here holds back its
        // reply for the 2 s wait, so autoLoadMore is tried while the refresh has no first page
        // yet. The page can only arrive once the block releases the lock.
        synchronized (StandInServer.start()) {
            assertTrue(refresh.autoRefresh());
            AppRun.wait(2000);
            assertFalse(refresh.autoLoadMore());
        }
        List<?> slowPage = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != slowPage));
        assertEquals(4, list.getAdapter().getItemCount());

        // Row 0 is chapter 101, opened as a schedule; row 2 is quiz 103, opened in QuizActivity.
        // The two screens read the id under differently cased keys, Chapterid and chapterId.
        row(list, 0).performClick();
        Intent schedule = AppRun.nextIntent();
        assertEquals(CourseScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("101", schedule.getStringExtra("Chapterid"));
        row(list, 2).performClick();
        Intent quiz = AppRun.nextIntent();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("103", quiz.getStringExtra("chapterId"));
        assertEquals("Quiz 1 随堂测", quiz.getStringExtra("chaptertitle"));
    }

    @Test
    public void aChapterAsksForLoginUnlessOpenToAllAndALockedOneOnlyToasts() {
        // A null phone leaves the app logged out.
        FragmentActivity detail = CourseRun.detail((String) null);
        RecyclerView list = chapters(detail);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 4));
        row(list, 1).performClick(); //102：免费，但要先登录
        assertEquals(LoginActivity.class.getName(), AppRun.nextIntent().getComponent().getClassName());
        row(list, 0).performClick(); //101：人人可看
        assertEquals(CourseScheduleActivity.class.getName(), AppRun.nextIntent().getComponent().getClassName());

        //登录后列表按该用户重新加载：1002 没有开通 c1，104 锁着
        List<?> before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        AppRun.login("13800000002", "study123");
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != before));
        // Row 3, chapter 104, is now locked for this user, while row 1, chapter 102, is not.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.lock_tv).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.lock_tv).getVisibility());
        row(list, 3).performClick();
        assertEquals("课程未开通", ShadowToast.getTextOfLatestToast());
        // A locked chapter only shows a toast: no activity is started.
        assertNull(AppRun.nextIntent());
    }

    @Test
    public void chapterListOfASeriesRefreshesAndEndsLoadMoreAfterItsLastPage() {
        // The index is opened directly, so the wait below is for series s2 rather than c1.
        FragmentActivity index = (FragmentActivity) AppRun.toIndex();
        RecyclerView home = index.findViewById(R.id.home_recycler);
        assertTrue(until(() -> CourseRun.indexOf(home, "s2") >= 0));
        row(home, CourseRun.indexOf(home, "s2")).performClick();
        Activity chapterList = AppRun.next();
        assertTrue(chapterList instanceof ChapterListActivity);
        RecyclerView list = chapterList.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(AppRun.texts(chapterList.getWindow().getDecorView()).contains("语法精讲"));
        // Both chapters of s2 show the not-opened label under their titles.
        assertTrue(AppRun.texts(list).contains("Grammar 1 Tenses\n未开通\nGrammar 2 Clauses\n未开通"));

        RefreshLayout refresh = chapterList.findViewById(R.id.refresh_layout);
        // The first refresh has to finish before load-more is checked.
        assertTrue(until(() -> !refresh.isRefreshing()));
        assertFalse(refresh.autoLoadMore());
        List<?> firstPage = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        AppRun.wait(2000); //首次刷新在 1.5 s 后才收起
        assertTrue(refresh.autoRefresh());
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != firstPage));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(until(() -> !refresh.isRefreshing()));
        assertFalse(refresh.autoLoadMore());

        //回复慢（服务器忙）：刷新收起后、第一页回来前不能加载更多，回来的第一页替换列表
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        AppRun.wait(2000); //上一次刷新的 1.5 s 收起先过去
        synchronized (StandInServer.start()) {
            assertTrue(refresh.autoRefresh());
            AppRun.wait(2000);
            assertFalse(refresh.autoLoadMore());
        }
        // After the lock is released the slow first page replaces the shown list. It has the same
        // two items, and load-more stays ended.
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != shown));
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
    }
}
