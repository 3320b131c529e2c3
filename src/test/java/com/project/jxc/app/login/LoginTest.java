/*
 * Exercises both login screens, reached from the index or the mine tab, against the server started
 * by StandIn.start(). The tests cover a phone and SMS-code login that creates a user, local checks
 * of phone, code and password format that toast before any request, replies the server refuses,
 * and the agreement tick that gates both login buttons. Replies.record() starts before the clicks
 * whose replies a test awaits and stops afterwards, and its per-origin counts show which clicks
 * reached the server. Login state is read back through SPUtils, and content and html are shared
 * with AccountTest for comparing about pages with the server's data.
 */
package com.project.jxc.app.login;

import static com.project.jxc.AppRun.text;
import static com.project.jxc.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.mine.MineTest;
import com.project.jxc.app.mine.about.detail.AboutDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.SPUtils;
import stubs.server.StandInServer;

/** 登录: code login, password login and the agreement, from the app's start, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A phone with no matching entry in the server's users, so logging in with it adds one.
     */
    private static final String NEW_PHONE = "13700000009";

    @Test
    public void codeLoginFromATabThatNeedsLoginMakesANewUser() {
        StandInServer server = StandIn.start();
        // Clicking the VIP tab while logged out leads to the login chooser.
        Activity index = AppRun.toIndex();
        index.findViewById(R.id.tab_vip).performClick();
        Activity login = AppRun.next();
        login.findViewById(R.id.phone_login).performClick();
        Activity go = AppRun.next();
        type(go, R.id.user_name, NEW_PHONE);
        go.findViewById(R.id.verification_code).performClick();
        // The server keeps the code it sent for each phone; the test reads it back and types it
        // in.
        assertTrue(Replies.idleUntil(() -> server.smsCode(NEW_PHONE) != null, 10000));
        assertTrue(Replies.idleUntil(() -> text(go, R.id.verification_code).endsWith("s"), 10000)); //60 s countdown
        type(go, R.id.user_password, server.smsCode(NEW_PHONE));
        go.findViewById(R.id.login_btn).performClick();

        // On success both the code screen and the chooser finish.
        assertTrue(Replies.idleUntil(go::isFinishing, 10000));
        assertTrue(login.isFinishing());
        assertNull(AppRun.next()); //the index below is shown again, not a new one
        assertTrue(SPUtils.getInstance().isLogin());
        // Takes the last user whose phone matches; if none matched, user stays null and the user
        // id comparison below throws.
        JsonElement user = null;
        for (JsonElement u : server.section("users").getAsJsonArray()) {
            if (NEW_PHONE.equals(u.getAsJsonObject().get("phone").getAsString())) {
                user = u;
            }
        }
        assertEquals(user.getAsJsonObject().get("userid").getAsString(), SPUtils.getInstance().getUserId());
        assertTrue(SPUtils.getInstance().getAppInfo().contains(NEW_PHONE));
    }

    @Test
    public void codeLoginChecksPhoneAndCodeThenShowsTheServersError() {
        StandInServer server = StandIn.start();
        // Starts the code screen directly with loginType 0, the value the chooser's phone button
        // passes, as the agreement test asserts.
        Activity go = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GoLoginActivity.class).putExtra("loginType", 0));
        Replies replies = Replies.record();
        go.findViewById(R.id.verification_code).performClick();
        assertEquals(go.getString(R.string.phone_not_empty), ShadowToast.getTextOfLatestToast());
        // Ten digits here, and eleven starting with 2 below: both fail the phone check, and no
        // code is stored for either.
        type(go, R.id.user_name, "1380000000");
        go.findViewById(R.id.verification_code).performClick();
        assertEquals(go.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        type(go, R.id.user_name, "23800000001");
        go.findViewById(R.id.verification_code).performClick();
        assertEquals(go.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1380000000"));
        assertNull(server.smsCode("23800000001"));

        type(go, R.id.user_name, "13800000001");
        go.findViewById(R.id.verification_code).performClick();
        replies.await("sendVerification");
        String code = server.smsCode("13800000001");
        // Dropping the first digit leaves a short code, which the screen refuses with a toast
        // before any request.
        type(go, R.id.user_password, code.substring(1));
        go.findViewById(R.id.login_btn).performClick();
        assertEquals(go.getString(R.string.verification_code_error), ShadowToast.getTextOfLatestToast());
        // A well-formed six-digit code that differs from the real one, 111111 if the real code is
        // 000000 and 000000 otherwise, so it passes the local check and the server answers with
        // its error.
        type(go, R.id.user_password, "000000".equals(code) ? "111111" : "000000");
        go.findViewById(R.id.login_btn).performClick();
        EventBean reply = replies.await("checkVerification");
        replies.stop();

        assertEquals("验证码错误", reply.getMessage());
        assertEquals(reply.getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, replies.count("checkVerification")); //the short code was not sent
        assertFalse(SPUtils.getInstance().isLogin());
        assertFalse(go.isFinishing());
    }

    @Test
    public void passwordLoginRefusesABadPasswordShowsAWrongOneAndLogsInWithTheRightOne() {
        StandIn.start();
        Activity index = MineTest.mineTab(null);
        index.findViewById(R.id.header_ll).performClick();
        AppRun.next().findViewById(R.id.pass_login).performClick();
        Activity go = AppRun.next();
        Replies replies = Replies.record();
        type(go, R.id.user_name, "13800000001");
        // Each value fails the app's password rule and toasts password_error without a request;
        // the assertion message names the value that failed.
        for (String bad : new String[]{"studyabc", "12345678", "stu12", "study_123"}) {
            type(go, R.id.user_password, bad);
            go.findViewById(R.id.login_btn).performClick();
            assertEquals(bad, go.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        }
        // Valid in form but not this user's password, so passLogin is sent and the server's
        // message is toasted.
        type(go, R.id.user_password, "study124");
        go.findViewById(R.id.login_btn).performClick();
        assertEquals("密码错误", replies.await("passLogin").getMessage());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, replies.count("passLogin")); //the refused ones were not sent
        assertFalse(SPUtils.getInstance().isLogin());

        type(go, R.id.user_password, "study123");
        go.findViewById(R.id.login_btn).performClick();
        assertTrue(Replies.idleUntil(go::isFinishing, 10000));
        replies.stop();
        // Logging in with study123 on this phone is expected to store user id 1001.
        assertEquals("1001", SPUtils.getInstance().getUserId());
        // Waits for the mine tab's header to show the nickname after the login screen closes.
        assertTrue(Replies.idleUntil(() -> AppRun.texts(index.findViewById(R.id.nick_name)).equals("小明\n"), 5000));
    }

    @Test
    public void untickedAgreementBlocksBothLoginsAndItsTextOpens() {
        StandInServer server = StandIn.start();
        Activity index = MineTest.mineTab(null);
        index.findViewById(R.id.header_ll).performClick();
        Activity login = AppRun.next();
        // The agreement starts ticked; this click unticks it.
        login.findViewById(R.id.selector_agreement).performClick();
        for (int button : new int[]{R.id.phone_login, R.id.pass_login}) {
            ShadowToast.reset();
            login.findViewById(button).performClick();
            assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
            // No screen opens while the agreement is unticked.
            assertNull(AppRun.next());
        }
        login.findViewById(R.id.selector_agreement).performClick();
        login.findViewById(R.id.phone_login).performClick();
        // Ticked again, the phone button opens the code screen with loginType 0.
        assertEquals(0, AppRun.next().getIntent().getIntExtra("loginType", -1));

        login.findViewById(R.id.agreement_tv).performClick();
        // A short pause lets the fragment transaction run before the fragment is looked up.
        AppRun.wait(10);
        AboutDetailFragment page = MineTest.fragment(login, AboutDetailFragment.class);
        assertEquals(login.getString(R.string.user_agreement), text(page.getView(), R.id.title_name));
        // The agreement page must show the contentDescr the server holds for content type 7.
        assertEquals(content(server, "7"), html(page.getView().findViewById(R.id.web_view)));
    }

    /** The page text the stand-in holds for an about content type. */
    public static String content(StandInServer server, String type) {
        // Returns the first entry whose contentType matches, or null if none does.
        for (JsonElement c : server.section("mine").getAsJsonObject().getAsJsonArray("contents")) {
            if (type.equals(c.getAsJsonObject().get("contentType").getAsString())) {
                return c.getAsJsonObject().get("contentDescr").getAsString();
            }
        }
        return null;
    }

    /** The HTML the web view was given, once the reply has come. */
    public static String html(WebView view) {
        // Waits up to 10 s; if nothing was loaded by then, the next line throws on the null
        // result.
        Replies.idleUntil(() -> Shadows.shadowOf(view).getLastLoadDataWithBaseURL() != null, 10000);
        return Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data;
    }
}
