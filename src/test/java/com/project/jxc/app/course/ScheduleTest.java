/*
 * Checks the chapter schedule screen against StandInServer data: the header, the courseware link,
 * and how the three step rows unlock and change label as progress changes. states() reduces the
 * rows to one learning/oral/evaluation string, with - when the oral row is hidden. progress()
 * writes a progress entry straight into the server's course section, and the schedule is reopened
 * after each write so it reads the new values.
 */
package com.project.jxc.app.course;

import static com.project.jxc.AppRun.byText;
import static com.project.jxc.AppRun.text;
import static com.project.jxc.app.course.CourseRun.step;
import static com.project.jxc.app.course.CourseRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.project.jxc.R;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Job 3: a chapter's schedule, its three steps and the states they show. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /** learning, oral practice, evaluation as the step rows show them */
    private static String states(CourseScheduleActivity schedule) {
        // A chapter without a speaking card hides not_oral_practice_ll, so the middle part reads
        // -, as in 已完成/-/未评价.
        return text(schedule, R.id.course_learning_status) + "/"
                + (schedule.findViewById(R.id.not_oral_practice_ll).getVisibility() == View.VISIBLE ? text(schedule, R.id.oral_practice_status) : "-") + "/"
                + text(schedule, R.id.course_evaluation_status);
    }

    @Test
    public void scheduleShowsTeacherTitleCoursewareAndTheStepsFromTheServer() {
        CourseScheduleActivity schedule = CourseRun.schedule("13800000001", 0);
        assertEquals("Lily老师", text(schedule, R.id.teacher_name));
        assertEquals("零基础英语口语 Everyday English", text(schedule, R.id.category_name));
        assertEquals("Lesson 1 Greetings 问候", text(schedule, R.id.chapter_title));
        assertEquals("20分钟", text(schedule, R.id.study_time_tv));
        assertTrue(until(() -> ((ImageView) schedule.findViewById(R.id.teacher_image)).getDrawable() != null
                && ((ImageView) schedule.findViewById(R.id.chapter_img)).getDrawable() != null));
        assertEquals("进行中/未开始/未开始", states(schedule));

        ((View) byText(schedule.findViewById(android.R.id.content), "课件下载：点击复制链接").getParent()).performClick();
        // Tapping the row that holds the courseware label copies the link to the clipboard; only
        // the link's ending is checked.
        ClipboardManager clipboard = (ClipboardManager) schedule.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/media/placeholder.png"));

        //还没学完课程：口语练习和评价都打不开
        step(schedule, R.id.oral_practice_status);
        assertEquals("请先完成课程学习", ShadowToast.getTextOfLatestToast());
        step(schedule, R.id.course_evaluation_status);
        assertEquals("请先完成前面的学习", ShadowToast.getTextOfLatestToast());
        // Neither refused step adds a fragment to fragment_content.
        assertNull(schedule.getSupportFragmentManager().findFragmentById(R.id.fragment_content));
    }

    /**
     * Replaces the entry under 1001:<chapterId>; studySeconds is 0, so only the three flags decide
     * what the rows show.
     */
    private static void progress(String chapterId, int studyStatus, int credStatus, int isEvaluate) {
        JsonObject p = new JsonObject();
        p.addProperty("studyStatus", studyStatus);
        p.addProperty("credStatus", credStatus);
        p.addProperty("isEvaluate", isEvaluate);
        p.addProperty("studySeconds", 0);
        StandInServer.start().section("course").getAsJsonObject().getAsJsonObject("progress").add("1001:" + chapterId, p);
    }

    @Test
    public void stepStatesFollowLearningThenTheSpeakingCardThenTheEvaluation() {
        CourseRun.index("13800000001");
        // studyStatus 1 alone finishes learning and opens the oral step, but evaluation stays
        // locked.
        progress("104", 1, 0, 0);
        CourseScheduleActivity schedule = CourseRun.openSchedule("104");
        assertEquals("已完成/进行中/未开始", states(schedule));
        step(schedule, R.id.course_evaluation_status);
        assertEquals("请先完成前面的学习", ShadowToast.getTextOfLatestToast());

        // credStatus 1 marks the oral step done and evaluation becomes 未评价; isEvaluate 1 then
        // marks evaluation done too.
        progress("104", 1, 1, 0);
        assertEquals("已完成/已完成/未评价", states(CourseRun.openSchedule("104")));
        progress("104", 1, 1, 1);
        assertEquals("已完成/已完成/已完成", states(CourseRun.openSchedule("104")));

        //没有口语卡片的章节：学完课程就可以评价
        progress("102", 1, 0, 0);
        CourseScheduleActivity noCard = CourseRun.openSchedule("102");
        assertEquals("已完成/-/未评价", states(noCard));
        // Without a card, the evaluation fragment opens as soon as learning is finished.
        step(noCard, R.id.course_evaluation_status);
        assertTrue(until(() -> noCard.getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null));
    }
}
