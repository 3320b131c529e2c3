/*
 * Checks the college timetable opened from the more_tv entry of the home row with type 4. Its
 * class list starts with the current month, and last_month loads the previous month. In that
 * month, the first Tuesday's cell starts CourseScheduleActivity, while the day after starts
 * nothing and shows a toast. Dates come from LocalDate.now(), so the checks follow whichever month
 * the test runs in.
 */
package com.project.jxc.app.home;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.home.HomeRun.home;
import static com.project.jxc.app.home.HomeRun.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/** The college timetable from the home tab's "查看全部": months, marked and unmarked days. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollegeTest {

    /** The calendar's cell showing the day of the month. */
    private static TextView day(Activity college, int day) {
        ViewGroup calendar = college.findViewById(R.id.calendarView);
        // The search goes week by week, then cell by cell, and returns the first cell whose text
        // is exactly the number, so 3 does not match 13.
        for (int w = 0; w < calendar.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                TextView cell = (TextView) week.getChildAt(d);
                if (String.valueOf(day).contentEquals(cell.getText())) {
                    return cell;
                }
            }
        }
        // A missing day fails the test rather than returning null.
        throw new AssertionError("no day " + day);
    }

    @Test
    public void monthsAreRequestedAndAMarkedDayOpensItsChapter() {
        Activity index = home("13800000001");
        RecyclerView list = index.findViewById(R.id.home_recycler);
        row(list, HomeRun.position(list, 4)).findViewById(R.id.more_tv).performClick();
        Activity college = HomeRun.next(R.id.recycler_view);
        RecyclerView classes = college.findViewById(R.id.recycler_view);
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        // substring(0, 8) of an ISO date keeps the year, the month and both dashes, so any date
        // within that month matches row 0.
        assertTrue(AppRun.texts(row(classes, 0)).contains(month.toString().substring(0, 8)));

        college.findViewById(R.id.last_month).performClick();
        LocalDate last = month.minusMonths(1);
        // The previous month arrives by a new request, so the test waits until row 0 carries its
        // year and month.
        Replies.idleUntil(() -> AppRun.texts(row(classes, 0)).contains(last.toString().substring(0, 8)), 10000);
        assertTrue(((TextView) college.findViewById(R.id.current_date)).getText().toString().endsWith(" " + last.getYear()));
        int classCount = classes.getAdapter().getItemCount();
        // A range is checked instead of an exact count, since the number of classes depends on
        // which month is the previous one.
        assertTrue(classCount >= 8 && classCount <= 10);

        // The first Tuesday is at most the 7th, so the day after it is always a valid day of the
        // same month.
        LocalDate tuesday = last.with(TemporalAdjusters.firstInMonth(DayOfWeek.TUESDAY));
        day(college, tuesday.getDayOfMonth()).performClick();
        Intent schedule = opened();
        assertEquals("CourseScheduleActivity", HomeRun.name(schedule));
        assertTrue(schedule.getStringExtra("Chapterid").startsWith("k1-"));

        day(college, tuesday.getDayOfMonth() + 1).performClick();
        // opened() returns null here because the unmarked day requests no activity, only the
        // toast.
        assertNull(opened());
        assertEquals("老师备课中~", ShadowToast.getTextOfLatestToast());
    }
}
