/*
 * Drives the chapter rating page and the chapter quiz under Robolectric against StandInServer,
 * checking both the screens and the data the server keeps. The rating test finishes a lesson that
 * has no speaking card by clocking in, rates it, then reopens the rating page and finds it
 * read-only with the saved stars and feedback. The quiz tests open QuizActivity once from the
 * course detail list and once from a direct intent, tap answers through option(), and read the
 * marked result back from the server's course section under the key 1001:103. Assertions wait on
 * screen state with until() before checking.
 */
package com.project.jxc.app.course;

import static com.project.jxc.AppRun.row;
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

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.evaluation.CourseEvaluationFragment;
import com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteFragment;
import com.project.jxc.app.ui.ratingbar.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Jobs 8 and 9: rating a chapter, and the chapter quiz. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationQuizTest {

    /**
     * Counts filled stars by checking which child ImageViews hold a drawable created from
     * ic_rating_star_full, so the count follows what the bar draws rather than any stored rating;
     * a bar of only empty stars gives 0.
     */
    private static int stars(RatingBar bar) {
        int full = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            full += shadowOf(((ImageView) bar.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.ic_rating_star_full ? 1 : 0;
        }
        return full;
    }

    @Test
    public void ratedChapterIsSavedAndShowsLockedWithItsScoreWhenReopened() {
        CourseRun.device();
        CourseScheduleActivity schedule = CourseRun.schedule("13800000001", 1);
        //没有口语卡片的一课：学完打卡，回到进度页去评价
        step(schedule, R.id.course_learning_status);
        // The result of until() is asserted, so if the clock-in label never appears the test fails
        // instead of clicking a button in an earlier state.
        assertTrue(until(() -> "打卡·完成本课学习".equals(text(schedule.findViewById(android.R.id.content), R.id.exercise_btn))));
        schedule.findViewById(R.id.exercise_btn).performClick();
        assertTrue(until(() -> top(schedule) instanceof StudyCompleteFragment));
        assertTrue(shown(schedule).contains("学习完成"));
        // Two back presses return the schedule to its step rows, which must then show learning
        // finished and the evaluation still unrated.
        schedule.onBackPressed();
        schedule.onBackPressed();
        assertTrue(until(() -> "已完成".equals(text(schedule, R.id.course_learning_status))
                && "未评价".equals(text(schedule, R.id.course_evaluation_status))));

        step(schedule, R.id.course_evaluation_status);
        assertTrue(until(() -> top(schedule) instanceof CourseEvaluationFragment));
        View page = top(schedule).getView();
        // Submitting before any star is chosen is refused with a prompt toast, so a rating has to
        // be set first.
        page.findViewById(R.id.submit_evaluation_btn).performClick();
        assertTrue(until(() -> "请为本节课打分".equals(ShadowToast.getTextOfLatestToast())));
        RatingBar bar = page.findViewById(R.id.rating_bar);
        // Child 3 is the fourth star, which is why stars() later expects 4 filled stars.
        bar.getChildAt(3).performClick();
        ((EditText) page.findViewById(R.id.feedback_et)).setText("讲得很清楚");
        // The counter shows typed characters over the 100 limit: the five-character feedback gives
        // 5/100.
        assertEquals("5/100", text(page, R.id.count_tv));
        page.findViewById(R.id.submit_evaluation_btn).performClick();
        // A successful submit pops the rating page, leaving no fragment on top, and the evaluation
        // row switches to 已完成.
        assertTrue(until(() -> top(schedule) == null && "已完成".equals(text(schedule, R.id.course_evaluation_status))));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // Reopening the evaluation step shows the saved review, with the same feedback text and
        // four stars.
        step(schedule, R.id.course_evaluation_status);
        assertTrue(until(() -> top(schedule) instanceof CourseEvaluationFragment
                && "讲得很清楚".equals(text(top(schedule).getView(), R.id.feedback_et))));
        RatingBar saved = top(schedule).getView().findViewById(R.id.rating_bar);
        assertEquals(4, stars(saved));
        // Tapping the fifth star of a saved review leaves the count at 4, and both the bar and the
        // feedback field stop taking input, so a rated chapter cannot be changed.
        saved.getChildAt(4).performClick();
        assertEquals(4, stars(saved));
        assertFalse(saved.isClickable());
        assertFalse(top(schedule).getView().findViewById(R.id.feedback_et).isFocusableInTouchMode());
    }

    /**
     * Returns the option view at the given index inside the given question row; both indexes start
     * at 0, so option(quiz, 1, 2) is the third option of the second question.
     */
    private static View option(QuizActivity quiz, int question, int option) {
        return ((ViewGroup) row(quiz.findViewById(R.id.recycler_view), question).findViewById(R.id.options_ll)).getChildAt(option);
    }

    @Test
    public void quizIsMarkedByTheServerAndTryAgainReloadsTheQuestions() {
        // Row 2 of the chapter list opens the quiz as a new activity, taken with AppRun.next();
        // its results are later read under 1001:103.
        FragmentActivity detail = CourseRun.detail("13800000001");
        row(CourseRun.chapters(detail), 2).performClick();
        QuizActivity quiz = (QuizActivity) AppRun.next();
        RecyclerView list = quiz.findViewById(R.id.recycler_view);
        // Two questions are expected, and the first row reads back as its number, its text and its
        // lettered options.
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("Quiz 1 随堂测", AppRun.texts(quiz.findViewById(R.id.quiz_title)).trim());
        assertEquals("1. “你好”用英语怎么说？\nA. Hello\nB. Goodbye\n", AppRun.texts(row(list, 0)));

        // With unanswered questions the submit only shows the reminder toast and nothing is
        // marked.
        quiz.findViewById(R.id.submit_test_result).performClick();
        assertEquals("您还有部分题目未完成，马上去完善题目吧！", ShadowToast.getTextOfLatestToast());
        // Answering A to question 1 and A plus C to question 2 matches both keys, so the server
        // marks 2 of 2 and the pass message shows.
        option(quiz, 0, 0).performClick();
        option(quiz, 1, 0).performClick();
        option(quiz, 1, 2).performClick();
        quiz.findViewById(R.id.submit_test_result).performClick();
        assertTrue(until(() -> quiz.findViewById(R.id.try_agin_btn).isShown()));
        assertTrue(AppRun.texts(quiz.findViewById(android.R.id.content)).contains("恭喜你，通过了本节测试！\n共2题，答对2题"));
        assertTrue(AppRun.texts(list).contains("2. 下面哪些是数字？\n我的答案：A,C    正确答案：A,C"));
        // Once marked, the submit button is gone and try again takes its place.
        assertEquals(View.GONE, quiz.findViewById(R.id.submit_test_result).getVisibility());
        //通过随堂测就算学完了这一节
        assertEquals(1, StandInServer.start().section("course").getAsJsonObject().getAsJsonObject("progress")
                .getAsJsonObject("1001:103").get("studyStatus").getAsInt());

        // Try again reloads the same questions with no option selected and brings the submit
        // button back.
        quiz.findViewById(R.id.try_agin_btn).performClick();
        assertTrue(until(() -> quiz.findViewById(R.id.submit_test_result).isShown()));
        assertEquals("1. “你好”用英语怎么说？\nA. Hello\nB. Goodbye\n", AppRun.texts(row(list, 0)));
        assertFalse(option(quiz, 0, 0).isSelected());
    }

    @Test
    public void everyQuestionNeedsAnAnswerAndSingleChoiceKeepsOneOption() {
        // The index screen is opened first; the quiz is then started straight from an intent
        // carrying chapterId 103 and the title, skipping the chapter list.
        CourseRun.index("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class);
        intent.putExtra("chapterId", "103");
        intent.putExtra("chaptertitle", "Quiz 1 随堂测");
        QuizActivity quiz = (QuizActivity) AppRun.start(intent);
        assertTrue(until(() -> ((RecyclerView) quiz.findViewById(R.id.recycler_view)).getAdapter() != null));

        // Question 1 is single choice, so picking B after A deselects A.
        option(quiz, 0, 0).performClick();
        option(quiz, 0, 1).performClick(); //单选：换成 B
        assertFalse(option(quiz, 0, 0).isSelected());
        assertTrue(option(quiz, 0, 1).isSelected());
        quiz.findViewById(R.id.submit_test_result).performClick();
        assertEquals("您还有部分题目未完成，马上去完善题目吧！", ShadowToast.getTextOfLatestToast());

        option(quiz, 1, 0).performClick(); //多选：A、C，再取消 A
        option(quiz, 1, 2).performClick();
        assertTrue(option(quiz, 1, 0).isSelected() && option(quiz, 1, 2).isSelected());
        // Tapping a selected option again clears it, leaving C as the only answer to question 2.
        option(quiz, 1, 0).performClick();
        assertFalse(option(quiz, 1, 0).isSelected());
        // With B and C neither answer matches, so marking gives 0 of 2 and the fail message.
        quiz.findViewById(R.id.submit_test_result).performClick();
        assertTrue(until(() -> quiz.findViewById(R.id.try_agin_btn).isShown()));
        assertTrue(AppRun.texts(quiz.findViewById(android.R.id.content)).contains("很遗憾，没有通过本节测试\n共2题，答对0题"));
        // The server keeps each submitted answer under testResults even for a failed attempt, but
        // writes no progress entry for the chapter, so failing does not finish it.
        JsonObject result = StandInServer.start().section("course").getAsJsonObject().getAsJsonObject("testResults").getAsJsonObject("1001:103");
        assertEquals("B", result.getAsJsonArray("quizResultInfoVoList").get(0).getAsJsonObject().get("userAnswer").getAsString());
        assertEquals("C", result.getAsJsonArray("quizResultInfoVoList").get(1).getAsJsonObject().get("userAnswer").getAsString());
        assertNull(StandInServer.start().section("course").getAsJsonObject().getAsJsonObject("progress").get("1001:103"));
    }
}
