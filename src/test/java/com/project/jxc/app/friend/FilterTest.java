/*
 * Robolectric tests for the teacher-only filter screen over students' posts: when its entry shows,
 * how four filters and a search narrow the list, paging and its bounds, and how the screen copes
 * with null data and a failed query. open logs in as a teacher, adds posts awaiting review and
 * returns the filter screen; choose applies one filter entry and waits for the expected post ids,
 * which ids reads from the list adapter. Filters and the search stack, so each expected id list
 * depends on every choice made before it in the same test.
 */
package com.project.jxc.app.friend;

import static com.project.jxc.app.friend.FriendRun.pick;
import static com.project.jxc.app.friend.FriendRun.rows;
import static com.project.jxc.app.friend.FriendRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.project.jxc.App;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.app.friend.adapter.StudyFirendAdapter;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.filterstudent.FilterStudentActivity;
import com.project.jxc.app.friend.filterstudent.bean.CourseTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.spark.mvvm.utils.EventBusUtils;
import stubs.server.StandInServer;

/** A teacher's filter of the students' posts (issue 9, job 6). */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /**
     * Checks that the filter entry is invisible for a student, becomes visible once a teacher logs
     * in, and opens the filter screen.
     */
    @Test
    public void filterEntryShowsOnlyForTeachers() {
        Activity index = FriendRun.tab("13800000001", "study123");
        assertEquals(View.INVISIBLE, index.findViewById(R.id.comment_rl).getVisibility());
        AppRun.login("13900000001", "teach123");
        // The tab is not recreated, so the test waits for the visibility change after the teacher
        // logs in.
        until(() -> index.findViewById(R.id.comment_rl).getVisibility() == View.VISIBLE);
        index.findViewById(R.id.comment_rl).performClick();
        assertEquals(FilterStudentActivity.class, AppRun.next().getClass());
    }

    @Test
    public void filtersNarrowTheList() {
        Activity filter = open(0);
        //at first the posts awaiting review
        until(() -> ids(filter).equals("b2,b4,b5"));
        assertEquals("待点评3条", reviewCount(filter));
        // The course filter keeps one of the three posts awaiting review.
        choose(filter, R.id.filter_one_ll, "自然拼读", "b5");
        assertEquals("待点评1条", reviewCount(filter));
        choose(filter, R.id.filter_two_ll, "已点评", "b1,b3");
        // The count label hides while reviewed posts are shown.
        assertEquals(View.GONE, filter.findViewById(R.id.review_tv).getVisibility());
        choose(filter, R.id.filter_two_ll, "全部打卡", "b1,b3,b5");
        // Filtering by that teacher as owning teacher matches no post, and the header entry chosen
        // next clears it again.
        choose(filter, R.id.filter_three_ll, "李老师", "");
        choose(filter, R.id.filter_three_ll, "所属老师", "b1,b3,b5");
        // As reviewing teacher, the same teacher matches one post.
        choose(filter, R.id.filter_four_ll, "李老师", "b3");
        choose(filter, R.id.filter_four_ll, "点评老师", "b1,b3,b5");
        ((EditText) filter.findViewById(R.id.search_et)).setText("小红");
        filter.findViewById(R.id.search_btn).performClick();
        // The search combines with the filters already chosen and leaves one post.
        until(() -> ids(filter).equals("b5"));
        // Resetting the course filter keeps the search and the status filter.
        choose(filter, R.id.filter_one_ll, "全部课程", "b2,b5");
    }

    @Test
    public void pagingStopsAtTheFirstAndLastPage() {
        Activity filter = open(30);
        // 30 added posts plus the 3 awaiting review make 33, so the first page holds 30 and the
        // second holds 3.
        until(() -> rows(filter, R.id.filter_recycler) == 30);
        assertEquals("待点评33条", reviewCount(filter));
        filter.findViewById(R.id.next_page_iv).performClick();
        until(() -> rows(filter, R.id.filter_recycler) == 3);
        filter.findViewById(R.id.next_page_iv).performClick();
        // Paging past the last page shows a toast instead of loading.
        assertEquals("已经是最后一页啦~", ShadowToast.getTextOfLatestToast());
        filter.findViewById(R.id.prev_page_iv).performClick();
        until(() -> rows(filter, R.id.filter_recycler) == 30);
        filter.findViewById(R.id.prev_page_iv).performClick();
        assertEquals("已经是首页啦~", ShadowToast.getTextOfLatestToast());
        //a new filter starts again at the first page
        filter.findViewById(R.id.next_page_iv).performClick();
        until(() -> rows(filter, R.id.filter_recycler) == 3);
        filter.findViewById(R.id.filter_two_ll).performClick();
        pick(filter, "全部打卡");
        // Changing the status filter reloads from page one, whose first five ids are the original
        // posts.
        until(() -> rows(filter, R.id.filter_recycler) == 30 && ids(filter).startsWith("b1,b2,b3,b4,b5,"));
        //and so does a new search
        filter.findViewById(R.id.next_page_iv).performClick();
        // Page two of all 35 posts holds the remaining 5.
        until(() -> rows(filter, R.id.filter_recycler) == 5);
        ((EditText) filter.findViewById(R.id.search_et)).setText("小明");
        filter.findViewById(R.id.search_btn).performClick();
        // The new search also goes back to page one.
        until(() -> ids(filter).equals("b1,b3,b4"));
    }

    /**
     * Feeds the screen a course reply with null children and a post with a null like list, then
     * makes a query fail, and checks that the screen keeps working.
     */
    @Test
    public void aNullListAndAFailedQueryLeaveTheScreenUsable() {
        Activity filter = open(0);
        until(() -> ids(filter).equals("b2,b4,b5"));
        //a course group that came back with null children (the stand-in drops null members, so the
        //reply is handed to the app as its client would) still offers 全部课程
        EventBusUtils.postSuccessEvent("getAll", "success", 2,
                App.gson.fromJson("{\"result\":\"success\",\"data\":[{\"children\":null}]}", CourseTypeBean.class));
        // After the reply with null children, choosing all courses still reloads the same three
        // posts.
        pick(filter, "全部课程");
        until(() -> ids(filter).equals("b2,b4,b5"));
        //a like list that came back null takes the first like
        FriendRun.item(filter, R.id.filter_recycler, 0).setLaudList(null);
        FriendRun.row(filter, R.id.filter_recycler, 0).findViewById(R.id.like_ll).performClick();
        // The teacher becomes the only liker.
        until(() -> ((TextView) FriendRun.row(filter, R.id.filter_recycler, 0).findViewById(R.id.like_nick_name)).getText().toString().equals("王老师"));
        //a query that fails (the session ran out) closes its loading popup too
        until(() -> AppRun.find(filter.getWindow().getDecorView(), LoadingPopupView.class) == null);
        // Expired tokens make the next query fail.
        StandInServer.start().expireTokens();
        filter.findViewById(R.id.filter_two_ll).performClick();
        pick(filter, "全部打卡");
        // A loading popup shows while the query runs.
        assertNotNull(AppRun.find(filter.getWindow().getDecorView(), LoadingPopupView.class));
        // The popup also closes when the query fails.
        until(() -> AppRun.find(filter.getWindow().getDecorView(), LoadingPopupView.class) == null);
    }

    /** The filter screen from the tab of 王老师 (a teacher), after extra posts awaiting review. */
    private static Activity open(int extraPosts) {
        // The posts are added before the entry tap, so they are in place for the filter screen's
        // first query.
        Activity index = FriendRun.tab("13900000001", "teach123");
        FriendRun.addPosts(extraPosts);
        index.findViewById(R.id.comment_rl).performClick();
        return AppRun.next();
    }

    /**
     * Opens one filter, picks an entry by its label and waits for exactly the listed ids; an empty
     * string waits for an empty list.
     */
    private static void choose(Activity filter, int filterId, String entry, String ids) {
        filter.findViewById(filterId).performClick();
        pick(filter, entry);
        until(() -> ids(filter).equals(ids));
    }

    /**
     * Joins the blogid of every post in the adapter's data, not only the rows on screen, separated
     * by commas.
     */
    private static String ids(Activity filter) {
        StringBuilder ids = new StringBuilder();
        for (StudyFirendBean.DataBean.ListBean post : ((StudyFirendAdapter) ((RecyclerView) filter.findViewById(R.id.filter_recycler)).getAdapter()).getData()) {
            ids.append(ids.length() > 0 ? "," : "").append(post.getBlogid());
        }
        return ids.toString();
    }

    /**
     * Returns the review count label of the filter screen.
     */
    private static String reviewCount(Activity filter) {
        return ((TextView) filter.findViewById(R.id.review_tv)).getText().toString();
    }
}
