/*
 * Runs the VIP tab and the home custom-entry screen from the app's index against a StandInServer.
 * The server's vip section holds a status object for each user and its course section holds
 * progress entries. Tests edit that JSON directly to move user 1001 or 1002 between statuses or to
 * mark chapters studied. setUp gives each test a fresh server and index; tests log in, wait for a
 * panel with awaitShown and tap through. Started activities are read from Robolectric's queue with
 * AppRun.nextIntent and built by started, and a Replies recording is stopped in tearDown when a
 * test created one.
 */
package com.project.jxc.app.vip;

import static com.project.jxc.AppRun.byText;
import static com.project.jxc.AppRun.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.project.jxc.App;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.home.answer.TestGuideActivity;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.classlibrary.VipCustomActivity;
import com.project.jxc.app.home.course.CourseDetailActivity;
import com.project.jxc.app.home.course.chapterlist.ChapterListActivity;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.image.GlideRoundTransform;
import com.project.jxc.app.vip.custom.coustomlist.CustomListActivity;
import com.project.jxc.app.vip.custom.plans.PlansActivity;
import com.project.jxc.app.vip.custominfo.CustomInfoActivity;
import com.project.jxc.app.vip.custominfo.CustomInfoBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.utils.EventBusUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.server.StandInServer;

/**
 * The VIP tab and the home "custom" entry (issue 8), run from the app's start against the
 * stand-in: 13800000001 (1001) has a running schedule (status 3), 13800000002 (1002) has not
 * claimed VIP (status 0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {

    private static final String XIAO_MING = "13800000001";
    private static final String XIAO_HONG = "13800000002";
    /**
     * The panels are listed in status order, from the claim form for status 0 to the study
     * dashboard for status 3; the status loop and assertPanel both depend on this order.
     */
    private static final int[] PANELS = {R.id.suspension_ll, R.id.type_one_tv, R.id.vip_type_three_ll, R.id.vip_study_ll};

    private StandInServer server;
    private Activity index;
    /**
     * Set only by tests that record server calls; otherwise it stays null, which is why tearDown
     * checks it before calling stop.
     */
    private Replies replies;

    @Before
    public void setUp() {
        server = StandIn.start();
        index = AppRun.toIndex();
    }

    @After
    public void tearDown() {
        if (replies != null) {
            replies.stop();
        }
    }

    // ---------------------------------------- jobs

    /** Status 0/1/2/3 shows the claim form, "open membership", plan pending, the dashboard; nothing else. */
    @Test
    public void panelFollowsTheStatusEachTimeTheTabIsShown() {
        // The test starts from the dashboard because user 1001 has status 3 in the server data.
        openVipTab(XIAO_MING, R.id.vip_study_ll);
        assertPanel(index, R.id.vip_study_ll);
        // Each pass writes the new status and then moves to home and back, so the VIP tab is shown
        // again with the edited status; the panel is checked only after that.
        for (int status = 0; status < PANELS.length; status++) {
            user("1001").addProperty("status", status);
            index.findViewById(R.id.tab_home).performClick();
            index.findViewById(R.id.tab_vip).performClick();
            awaitShown(index, PANELS[status]);
            assertPanel(index, PANELS[status]);
        }
    }

    @Test
    public void claimWithTheSentCodeOpensThePlan() {
        openVipTab(XIAO_HONG, R.id.suspension_ll);
        // claim types the code the server sent, so a successful claim opens exactly one
        // PlansActivity and moves user 1002 to status 1.
        claim(index, XIAO_HONG);
        assertStarts(PlansActivity.class);
        assertEquals(1, user("1002").get("status").getAsInt());
    }

    @Test
    public void planIsChosenFromTheOptionsShownAndModifiable() {
        login(XIAO_HONG);
        // Status 1 is written straight into the server so the tab offers the open-membership entry
        // without going through a claim.
        user("1002").addProperty("status", 1);
        openVipTab(null, R.id.type_one_tv);
        index.findViewById(R.id.type_one_tv).performClick();
        // Recording starts before the plans screen is built so that its getTargetOption request is
        // captured and can be awaited.
        replies = Replies.record();
        Activity plans = AppRun.next();
        replies.await("getTargetOption");
        View form = plans.getWindow().getDecorView();
        // An empty form still sends saveTargetInfo; the screen then answers with the
        // incomplete-info toast and stays open.
        ShadowToast.reset();
        byText(form, "提交").performClick();
        replies.await("saveTargetInfo");
        assertEquals("请完善定制信息", ShadowToast.getTextOfLatestToast());
        assertFalse(plans.isFinishing());

        ((EditText) byText(form, "请输入姓名")).setText("小红");
        // pick opens each row's dialog and taps the matching option. Once name, job and goal are
        // all filled, the second submit finishes the screen.
        pick(form, "职业", "上班族");
        pick(form, "学习目标", "出国留学考试");
        byText(form, "提交").performClick();
        assertTrue(Replies.idleUntil(plans::isFinishing, 10000));
        // started requires the next queued intent to be CustomInfoActivity, so any other start
        // queued in between fails here.
        Activity info = started(CustomInfoActivity.class);
        assertTrue(Replies.idleUntil(() -> AppRun.texts(info.getWindow().getDecorView()).contains("出国留学考试"), 10000));
        // Texts come back newline-separated, so this checks that the name, the job label and the
        // chosen job sit next to each other on the info screen.
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("小红\n职业\n上班族"));
        assertEquals(2, user("1002").get("status").getAsInt());

        // Modify finishes the info screen and reopens the plans form, which must show the saved
        // job and goal again.
        info.findViewById(R.id.modification_tv).performClick();
        assertTrue(info.isFinishing());
        Activity again = started(PlansActivity.class);
        assertTrue(Replies.idleUntil(() -> AppRun.texts(again.getWindow().getDecorView()).contains("上班族\n学习目标\n出国留学考试"), 10000));
    }

    @Test
    public void dashboardShowsTheScheduleAndContinuesIt() {
        openVipTab(XIAO_MING, R.id.vip_study_ll);
        // The wait's result is not asserted here; the asserts below repeat both checks with the
        // dashboard text as their message, so a failure prints what was on screen.
        Replies.idleUntil(() -> dashboard(index).contains("当前等级Lv.3>\n日常口语交流\n第一阶段学习\n1\n/6课") && dashboard(index).contains("Unit 2 My Family\n继续学习"), 10000);
        String dashboard = dashboard(index);
        assertTrue(dashboard, dashboard.contains("当前等级Lv.3>\n日常口语交流\n第一阶段学习\n1\n/6课"));
        assertTrue(dashboard, dashboard.contains("Unit 2 My Family\n继续学习"));
        // Continue opens the schedule for the next unstudied lesson, v102, with type "1"; the
        // level text opens the test guide.
        index.findViewById(R.id.shadowLayout).performClick();
        Intent lesson = nextIntent();
        assertEquals(CourseScheduleActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("v102", lesson.getStringExtra("Chapterid"));
        assertEquals("1", lesson.getStringExtra("type"));
        index.findViewById(R.id.level_tv).performClick();
        assertEquals(TestGuideActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void planListCollapsesAStageAndOpensItsChapters() {
        openVipTab(XIAO_MING, R.id.vip_study_ll);
        index.findViewById(R.id.go_custom_list).performClick();
        Activity list = started(CustomListActivity.class);
        StickyListHeadersListView sticky = list.findViewById(R.id.listview);
        ListView rows = sticky.getWrappedList();
        // The plan list has six chapter rows in two stages of three; rows 0 and 3 each start a
        // stage, so their texts include the stage header.
        assertTrue(Replies.idleUntil(() -> rows.getChildCount() == 6, 10000));
        assertEquals("Unit 1 Hello!\n第一阶段 发音与基础\n", AppRun.texts(rows.getChildAt(0)));
        assertEquals("Unit 3 At School\n第二阶段 日常会话\n", AppRun.texts(rows.getChildAt(3)));

        ((View) rows.getChildAt(0).findViewById(R.id.stage_title).getParent()).performClick();
        // Tapping the first stage's header hides the chapter areas of rows 0 to 2 and leaves rows
        // 3 to 5 open; the short wait lets the list redraw.
        AppRun.wait(100);
        for (int i = 0; i < 6; i++) {
            assertEquals("row " + i, i >= 3, rows.getChildAt(i).findViewById(R.id.chapter_ll).isShown());
        }
        ((View) rows.getChildAt(0).findViewById(R.id.stage_title).getParent()).performClick();
        // A second tap on the same header expands the stage again.
        AppRun.wait(100);
        assertTrue(rows.getChildAt(1).findViewById(R.id.chapter_ll).isShown());

        // Row 1 is a lesson, so its chapter is passed in the "Chapterid" extra. Row 2 is a quiz,
        // which QuizActivity receives as "chapterId" with a different case.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("v102", nextIntent().getStringExtra("Chapterid"));
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Intent quiz = nextIntent();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("v103", quiz.getStringExtra("chapterId"));
    }

    @Test
    public void specialAndAdvancedTabsOpenTheirCourses() {
        openVipTab(XIAO_MING, R.id.vip_study_ll);
        TabLayout tabs = index.findViewById(R.id.tl_tabs);
        // Tab 1 holds the special courses. User 1001 has two of them, and the first one opens its
        // detail marked as authorised, with the string "true".
        tabs.getTabAt(1).select();
        RecyclerView special = index.findViewById(R.id.vp_content).findViewById(R.id.recycler_view);
        assertTrue(Replies.idleUntil(() -> special.getChildCount() == 2, 10000));
        assertEquals("自然拼读专项\n字母与发音规则，见词能读\n已学1/3节\n", AppRun.texts(special.getChildAt(0)));
        special.getChildAt(0).performClick();
        Intent detail = nextIntent();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c201", detail.getStringExtra("categoryId"));
        assertEquals("true", detail.getStringExtra("isAuth"));

        // Tab 2 holds the advanced courses; its one entry opens the chapter list for course c301.
        tabs.getTabAt(2).select();
        RecyclerView advanced = index.findViewById(R.id.advanced_recycler_view);
        assertTrue(Replies.idleUntil(() -> advanced.getChildCount() == 1, 10000));
        advanced.getChildAt(0).performClick();
        Intent chapters = nextIntent();
        assertEquals(ChapterListActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("c301", chapters.getStringExtra("categoryId"));
    }

    @Test
    public void homeCustomEntryShowsTheSamePanel() {
        login(XIAO_MING);
        // The home entry opens VipCustomActivity, which for user 1001 must show the same dashboard
        // panel and lead to the same next lesson as the tab.
        Activity custom = openHomeEntry(R.id.vip_study_ll);
        assertPanel(custom, R.id.vip_study_ll);
        Replies.idleUntil(() -> dashboard(custom).contains("日常口语交流") && dashboard(custom).contains("第一阶段学习\n1\n/6课") && dashboard(custom).contains("Unit 2 My Family"), 10000);
        String dashboard = dashboard(custom);
        assertTrue(dashboard, dashboard.contains("日常口语交流") && dashboard.contains("第一阶段学习\n1\n/6课") && dashboard.contains("Unit 2 My Family"));
        custom.findViewById(R.id.shadowLayout).performClick();
        assertEquals("v102", nextIntent().getStringExtra("Chapterid"));
    }

    /** Successful replies without data (the advanced courses, the user's target) leave the tab as it was. */
    @Test
    public void successRepliesWithoutDataLeaveTheTabAsItWas() {
        openVipTab(XIAO_MING, R.id.vip_study_ll);
        ((TabLayout) index.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        RecyclerView advanced = index.findViewById(R.id.advanced_recycler_view);
        assertTrue(Replies.idleUntil(() -> advanced.getChildCount() == 1, 10000));
        // Failures collects the throwables the bus reports through SubscriberExceptionEvent, so a
        // subscriber that crashes on null data fails this test.
        Failures failures = new Failures();
        EventBusUtils.register(failures);
        // The same JSON, with success and null data, is parsed into both bean types so each
        // reaches its subscriber with nothing to show.
        String noData = "{\"result\":\"success\",\"data\":null}";
        EventBusUtils.postSuccessEvent("customization", "success", 2, App.gson.fromJson(noData, UserChapterBean.class));
        EventBusUtils.postSuccessEvent("getUserTarget", "success", 2, App.gson.fromJson(noData, CustomInfoBean.class));
        EventBusUtils.unRegister(failures);
        assertTrue(failures.thrown.toString(), failures.thrown.isEmpty());
        // The stage target set by the earlier real reply must still be shown.
        assertEquals("日常口语交流", ((TextView) index.findViewById(R.id.stage_target)).getText().toString());
    }

    /** A top-rounded cover keeps its own radius when another transform is made after it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topRoundedCoverKeepsItsOwnRadius() {
        GlideRoundTransform cover = new GlideRoundTransform(20);
        // A radius-0 transform is made after the radius-20 one, so the radius must belong to each
        // instance. With radius 20 the top-left pixel is transparent while the centre stays
        // opaque.
        new GlideRoundTransform(0);
        Bitmap source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap rounded = cover.transform(index, BitmapResource.obtain(source, Glide.get(index).getBitmapPool()), 200, 200).get();
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
        assertEquals(255, Color.alpha(rounded.getPixel(100, 100)));
    }

    // ---------------------------------------- rules

    @Test
    public void claimFormRefusesBadPhonesAndCodes() {
        openVipTab(XIAO_HONG, R.id.suspension_ll);
        View form = index.findViewById(R.id.suspension_ll);
        View send = index.findViewById(R.id.verification_code);
        View getVip = byText(form, "免费领取VIP");
        replies = Replies.record();
        // Each refusal is checked by its toast. After all of them, 500 ms pass with no
        // sendVerification or checkPhoneCode call recorded.
        refuses(send, "手机号不能为空");
        refuses(getVip, "手机号不能为空");
        EditText phone = (EditText) byText(form, "请输入手机号");
        // One number has the wrong first digit and the other has only ten digits.
        for (String bad : new String[]{"23800000002", "1380000000"}) {
            phone.setText(bad);
            refuses(send, "请输入正确的手机号");
            refuses(getVip, "请输入正确的手机号");
        }
        phone.setText(XIAO_HONG);
        refuses(getVip, "验证码不能为空");
        EditText code = (EditText) byText(form, "请输入验证码");
        code.setText("12345");
        refuses(getVip, "请输入6位验证码");
        Replies.idleUntil(() -> false, 500);
        assertNull(replies.find("sendVerification"));
        assertNull(replies.find("checkPhoneCode"));

        // A code the stand-in did not send: the claim fails and no screen opens.
        send.performClick();
        assertTrue(Replies.idleUntil(() -> server.smsCode(XIAO_HONG) != null, 10000));
        // This picks a six-digit code different from the one the server sent, whichever that was.
        code.setText(server.smsCode(XIAO_HONG).equals("000000") ? "111111" : "000000");
        getVip.performClick();
        // The failed check leaves no activity queued and user 1002 still at status 0.
        assertFalse(replies.await("checkPhoneCode").isStatue());
        Replies.idleUntil(() -> false, 500);
        assertNull(nextIntent());
        assertEquals(0, user("1002").get("status").getAsInt());
    }

    /** The next chapter decides where "continue" goes: a quiz opens the quiz; all studied shows "complete". */
    @Test
    public void continueFollowsTheNextChapter() {
        login(XIAO_MING);
        // Marking v102 studied makes v103, a quiz, the next chapter, so continue opens
        // QuizActivity instead of the schedule.
        study("v102");
        openVipTab(null, R.id.vip_study_ll);
        // The dashboard must first show 2 of 6 lessons from its own reply, so that the tap below
        // uses the updated next chapter.
        assertTrue(Replies.idleUntil(() -> dashboard(index).contains("2\n/6课"), 10000)); //the schedule's own reply
        index.findViewById(R.id.shadowLayout).performClick();
        Intent quiz = nextIntent();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("v103", quiz.getStringExtra("chapterId"));

        // Once the remaining chapters are studied there is no next one; after the tab is shown
        // again it must show complete_all_course and hide the continue card.
        for (String chapter : new String[]{"v103", "v201", "v202", "v203"}) {
            study(chapter);
        }
        index.findViewById(R.id.tab_home).performClick();
        index.findViewById(R.id.tab_vip).performClick();
        awaitShown(index, R.id.complete_all_course);
        assertFalse(index.findViewById(R.id.shadowLayout).isShown());
    }

    /** With the VIP tab alive behind it, a claim in the home entry opens the plan once. */
    @Test
    public void claimInTheHomeEntryOpensOnePlanWhileTheTabIsAlive() {
        // The VIP tab is opened first so its fragment stays alive behind the home entry;
        // assertStarts fails if both screens react to the claim and each starts a PlansActivity.
        openVipTab(XIAO_HONG, R.id.suspension_ll);
        index.findViewById(R.id.tab_home).performClick();
        Activity custom = openHomeEntry(R.id.suspension_ll);
        claim(custom, XIAO_HONG);
        assertStarts(PlansActivity.class);
    }

    // ---------------------------------------- helpers

    /** Records what the bus's subscribers threw. */
    public static class Failures {
        final List<Throwable> thrown = new ArrayList<>();

        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    private void login(String phone) {
        AppRun.login(phone, "study123");
        // Drains the starts queued by the login flow so that later nextIntent checks see only what
        // the VIP screens start.
        while (nextIntent() != null) {
            // the login screens' own starts
        }
    }

    /** Logs in (unless phone is null: already in), taps the VIP tab and waits for the panel. */
    private void openVipTab(String phone, int panel) {
        if (phone != null) {
            login(phone);
        }
        index.findViewById(R.id.tab_vip).performClick();
        awaitShown(index, panel);
        // The dashboard fills from its own reply after it becomes visible, so the test also waits
        // for the stage target text; the other panels need no such wait.
        if (panel == R.id.vip_study_ll) {
            assertTrue(Replies.idleUntil(() -> ((TextView) index.findViewById(R.id.stage_target)).length() > 0, 10000));
        }
    }

    private static String dashboard(Activity screen) {
        return AppRun.texts(screen.findViewById(R.id.vip_study_ll));
    }

    private Activity openHomeEntry(int panel) {
        // The custom entry sits in the home list, which may not be built yet, so the test polls
        // for it before tapping.
        assertTrue(Replies.idleUntil(() -> index.findViewById(R.id.demand_coustom) != null, 10000));
        index.findViewById(R.id.demand_coustom).performClick();
        Activity custom = started(VipCustomActivity.class);
        awaitShown(custom, panel);
        return custom;
    }

    /** Types the phone, asks for a code (the button counts down), types the code the stand-in sent and taps "get VIP". */
    private void claim(Activity screen, String phone) {
        View form = screen.findViewById(R.id.suspension_ll);
        TextView send = screen.findViewById(R.id.verification_code);
        ((EditText) byText(form, "请输入手机号")).setText(phone);
        send.performClick();
        // The send button's label leaving its initial text shows the countdown has started, so the
        // code request went out; only after that does the server hold a code to read.
        assertTrue(Replies.idleUntil(() -> !"获取验证码".equals(send.getText().toString()), 10000));
        ((EditText) byText(form, "请输入验证码")).setText(server.smsCode(phone));
        byText(form, "免费领取VIP").performClick();
    }

    /**
     * Returns the user's own object inside the server's vip data, adding an empty one for a new
     * id, so addProperty on the result changes what the server serves.
     */
    private JsonObject user(String userId) {
        JsonObject users = server.section("vip").getAsJsonObject().getAsJsonObject("users");
        if (!users.has(userId)) {
            users.add(userId, new JsonObject());
        }
        return users.getAsJsonObject(userId);
    }

    /** Marks a chapter studied by 1001 in the course area's progress. */
    private void study(String chapterId) {
        JsonObject done = new JsonObject();
        done.addProperty("studyStatus", 1);
        // Progress keys have the form "userId:chapterId", and studyStatus 1 marks the chapter
        // studied.
        server.section("course").getAsJsonObject().getAsJsonObject("progress").add("1001:" + chapterId, done);
    }

    private static void pick(View form, String row, String option) {
        ((View) byText(form, row).getParent()).performClick();
        // Every item whose text matches is tapped; if none matches, the dialog stays open and the
        // final check fails.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (option.equals(items.getItemAtPosition(i).toString())) {
                items.performItemClick(null, i, i);
            }
        }
        assertFalse(dialog.isShowing());
    }

    private static void refuses(View button, String toast) {
        // The toast record is reset first so that a toast left from an earlier tap cannot satisfy
        // the check.
        ShadowToast.reset();
        button.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void assertPanel(Activity screen, int panel) {
        for (int p : PANELS) {
            // The id's entry name is the failure message, naming the panel whose visibility was
            // wrong.
            assertEquals(screen.getResources().getResourceEntryName(p), p == panel, screen.findViewById(p).isShown());
        }
    }

    private static void awaitShown(Activity screen, int id) {
        assertTrue(screen.getResources().getResourceEntryName(id), Replies.idleUntil(() -> {
            // The view may not exist yet, so null counts as not shown and polling continues for up
            // to 10000 ms.
            View v = screen.findViewById(id);
            return v != null && v.isShown();
        }, 10000));
    }

    /** Waits for the one activity of that class the app starts, checks no other follows, and builds it. */
    private static void assertStarts(Class<? extends Activity> type) {
        assertTrue(Replies.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        assertEquals(type.getName(), nextIntent().getComponent().getClassName());
        // After the first start, 500 ms pass and the queue must be empty, which catches a
        // duplicate start of the same screen.
        AppRun.wait(500);
        assertNull(nextIntent());
    }

    private static Activity started(Class<? extends Activity> type) {
        // Unlike assertStarts this does not wait: the intent must already be queued, and the
        // activity it describes is built and returned.
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppRun.start(intent);
    }
}
