/*
 * Follows the home tab into its course lists. Two entries of the row with type 1 open the special
 * and advanced lists, and their whole texts and row counts are compared for user 13800000001.
 * Banner page 0 opens method courses, whose detail fragment is removed by its own back button. The
 * row with type 7 opens PrimCourseActivity, which is built from the recorded intent to check its
 * title and video and then destroyed.
 */
package com.project.jxc.app.home;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.home.HomeRun.home;
import static com.project.jxc.app.home.HomeRun.opened;
import static com.project.jxc.app.home.HomeRun.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.app.home.prim.PrimCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.jzvd.JZVideoPlayer;

/** The course lists the home tab opens: special and advanced classes, method courses, prime. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseListsTest {

    @Test
    public void specialAndAdvancedListsShowTheUsersCourses() {
        Activity index = home("13800000001");
        RecyclerView list = index.findViewById(R.id.home_recycler);
        row(list, position(list, 1)).findViewById(R.id.quick_special_class).performClick();
        Activity special = HomeRun.next(R.id.recycler_view);
        // The whole screen is compared: one course with 0 of 4 lessons learned, and one not opened
        // with 2 lessons.
        assertEquals("专项提升\n零基础英语口语 Everyday English\n外教带你开口说\n已学0/4节\n语法精讲\n一次讲透核心语法\n未开通  共2节\n",
                AppRun.texts(special.getWindow().getDecorView()));

        // The home activity stays alive behind the special list, so its row can be tapped again to
        // open the advanced list.
        row(list, position(list, 1)).findViewById(R.id.quick_advanced_class).performClick();
        Activity advanced = HomeRun.next(R.id.recycler_view);
        RecyclerView grades = advanced.findViewById(R.id.recycler_view);
        // Nine grades are shown. Row 0 (Lv.1) has 2 of 4 learned, and row 3 (Lv.4) is not opened.
        assertEquals(9, HomeRun.count(grades));
        assertEquals("Lv.1 启蒙\n字母与简单问候\n已学2/4节\n", AppRun.texts(row(grades, 0)));
        assertEquals("Lv.4 初级\n时态入门\n未开通  共4节\n", AppRun.texts(row(grades, 3)));
        // Tapping an opened grade only records an intent, which opened() reads and clears,
        // carrying categoryId g1.
        row(grades, 0).performClick();
        Intent chapters = opened();
        assertEquals("ChapterListActivity", HomeRun.name(chapters));
        assertEquals("g1", chapters.getStringExtra("categoryId"));
    }

    @Test
    public void methodCourseOpensItsDetailAndBackReturnsToTheList() {
        Activity method = ApplyTest.banner(home(null), 0);
        RecyclerView courses = method.findViewById(R.id.recycler_view);
        // The method course rows arrive after a request, hence the wait until the list holds both
        // rows.
        Replies.idleUntil(() -> HomeRun.count(courses) == 2, 10000);
        assertEquals("单词记忆法\n词汇\nAmy\n", AppRun.texts(row(courses, 0)));

        row(courses, 0).performClick();
        AppRun.wait(100);
        // The detail is a fragment inside fragment_content of the same activity, so its text is
        // read there rather than from a new activity.
        String detail = AppRun.texts(method.findViewById(R.id.fragment_content));
        assertTrue(detail, detail.contains("单词记忆法\n词汇\nAmy\n十年教龄的英语老师\n"));
        assertTrue(detail, detail.contains("用联想法一周记住200个单词"));

        // The back button searched for is the one inside fragment_content, so it is the detail's
        // own, not the list screen's.
        method.findViewById(R.id.fragment_content).findViewById(R.id.title_root_left).performClick();
        AppRun.wait(100);
        assertTrue(((FragmentActivity) method).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f.getClass().getSimpleName().equals("MethodDetailFragment")));
        // Back must only pop the fragment; the method list activity must not finish.
        assertFalse(method.isFinishing());
    }

    @Test
    public void primeCourseOpensItsVideoAndCloses() {
        Activity index = home(null);
        RecyclerView list = index.findViewById(R.id.home_recycler);
        row(list, position(list, 7)).findViewById(R.id.home_prime_iv).performClick();
        // The prime row's click only records an intent, so the activity is built from that intent
        // and brought to visible by hand.
        ActivityController<PrimCourseActivity> prime =
                Robolectric.buildActivity(PrimCourseActivity.class, opened()).setup().visible();
        assertEquals("prime课程\n", AppRun.texts(prime.get().getWindow().getDecorView()));
        JZVideoPlayer player = prime.get().findViewById(R.id.videoplayer);
        // String.valueOf turns a null URL into the text null, so a missing URL fails the endsWith
        // check instead of throwing.
        assertTrue(String.valueOf(player.getCurrentUrl()).endsWith("prime.mp4"));
        prime.get().findViewById(R.id.title_root_left).performClick();
        // Running pause, stop and destroy after the back tap checks that the screen can be torn
        // down and ends destroyed.
        prime.pause().stop().destroy();
        assertTrue(prime.get().isDestroyed());
    }
}
