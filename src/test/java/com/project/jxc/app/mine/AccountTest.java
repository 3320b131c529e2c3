/*
 * Runs the account manager and about screens from the mine tab against the server started by
 * StandIn.start(). A password reset sends an SMS code and checks the code and password locally, so
 * only a well-formed request reaches the server's register call; a successful reset is then proven
 * by logging out and back in with the new password. Logging out must clear the stored user and
 * return the mine tab to its logged-out header. Each about row must open a detail page whose HTML
 * matches the server's content for that row.
 */
package com.project.jxc.app.mine;

import static com.project.jxc.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.login.LoginTest;
import com.project.jxc.app.mine.about.detail.AboutDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.spark.mvvm.utils.SPUtils;
import stubs.server.StandInServer;

/** 账号管理 and 关于我们, reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * mineTab logs this phone in with study123 before any reset.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void resetPasswordFromTheAccountManagerThenLogInWithIt() {
        StandInServer server = StandIn.start();
        Activity index = MineTest.mineTab(PHONE);
        index.findViewById(R.id.account_manager_ll).performClick();
        Activity manager = AppRun.next();
        manager.findViewById(R.id.password_reset).performClick();
        Activity register = AppRun.next();
        // The title tells that the register screen opened in its reset mode.
        assertEquals(register.getString(R.string.reset_pass), ((TextView) register.findViewById(R.id.title_name)).getText().toString());
        type(register, R.id.input_phone_number, PHONE);
        register.findViewById(R.id.send_verification_code).performClick();
        assertTrue(Replies.idleUntil(() -> server.smsCode(PHONE) != null, 10000));
        type(register, R.id.input, server.smsCode(PHONE));
        type(register, R.id.input_password, "abc123");
        // On success the reset screen finishes itself.
        register.findViewById(R.id.register_or_reset_pass).performClick();
        assertTrue(Replies.idleUntil(register::isFinishing, 10000));

        // Two clicks, first the row and then exit_login_tv, complete the logout.
        manager.findViewById(R.id.exit_login_ll).performClick();
        manager.findViewById(R.id.exit_login_tv).performClick();
        // Logging in with the new password and getting user id 1002 shows the reset was stored.
        AppRun.login(PHONE, "abc123");
        assertEquals("1002", SPUtils.getInstance().getUserId());
    }

    @Test
    public void resetRefusesABadPasswordBeforeSendingAndStaysOnAWrongCode() {
        StandInServer server = StandIn.start();
        Activity register = resetScreen();
        // A snapshot of the users, compared at the end to show the refused reset changed nothing.
        String before = server.section("users").toString();
        type(register, R.id.input_phone_number, PHONE);
        register.findViewById(R.id.send_verification_code).performClick();
        assertTrue(Replies.idleUntil(() -> server.smsCode(PHONE) != null, 10000));
        // Five digits fail the local code check.
        type(register, R.id.input, "12345");
        register.findViewById(R.id.register_or_reset_pass).performClick();
        assertEquals(register.getString(R.string.verification_code_error), ShadowToast.getTextOfLatestToast());
        type(register, R.id.input, server.smsCode(PHONE));
        // abcdefg fails the password rule, so the toast appears before any request.
        type(register, R.id.input_password, "abcdefg");
        register.findViewById(R.id.register_or_reset_pass).performClick();
        assertEquals(register.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());

        // A well-formed but wrong code (111111 if the real one is 000000, else 000000), so the
        // request is sent and the server answers with an error.
        type(register, R.id.input, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        type(register, R.id.input_password, "abc123");
        Replies replies = Replies.record();
        register.findViewById(R.id.register_or_reset_pass).performClick();
        replies.await("register");
        replies.stop();
        assertFalse(register.isFinishing());
        assertEquals(before, server.section("users").toString());
    }

    @Test
    public void logOutClearsTheUserAndTheMineTabShowsLoggedOut() {
        Activity index = MineTest.mineTab(PHONE);
        //the tab asks for the figures on each refresh; all replies come in first, so none fills the logged-out tab
        assertTrue(Replies.idleUntil(() -> AppRun.texts(index.findViewById(R.id.fragment_content)).contains("\n3\n打卡天数"), 10000));
        // The condition never holds, so this is a fixed 1.5 s wait that lets outstanding replies
        // arrive before logout.
        Replies.idleUntil(() -> false, 1500);
        index.findViewById(R.id.account_manager_ll).performClick();
        Activity manager = AppRun.next();
        manager.findViewById(R.id.exit_login_ll).performClick();
        manager.findViewById(R.id.exit_login_tv).performClick();
        assertTrue(manager.isFinishing());
        assertFalse(SPUtils.getInstance().isLogin());
        // Logout leaves empty strings, not null, for the user id and app info.
        assertEquals("", SPUtils.getInstance().getUserId());
        assertEquals("", SPUtils.getInstance().getAppInfo());
        Replies.idleUntil(() -> AppRun.texts(index.findViewById(R.id.fragment_content)).startsWith("立即登录\n登录体验更多学习功能\n00\n"), 10000);
        String shown = AppRun.texts(index.findViewById(R.id.fragment_content));
        // The message argument shows the whole text if the check fails.
        assertTrue(shown, shown.startsWith("立即登录\n登录体验更多学习功能\n00\n"));
    }

    @Test
    public void aboutRowsOpenTheirPagesWithTheStandInsContent() {
        StandInServer server = StandIn.start();
        Activity index = MineTest.mineTab(PHONE);
        index.findViewById(R.id.about_ll).performClick();
        FragmentActivity about = (FragmentActivity) AppRun.next();
        int[] rows = {R.id.contact_us_ll, R.id.user_agreement_ll, R.id.privacy_policy_ll, R.id.information_certificate_ll};
        int[] titles = {R.string.contact_us, R.string.user_agreement, R.string.privacy_policy, R.string.information_certificate};
        // Row i is matched with content type 6 + i, so the four rows use types 6 to 9.
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            AppRun.wait(10);
            AboutDetailFragment page = MineTest.fragment(about, AboutDetailFragment.class);
            assertEquals(about.getString(titles[i]), ((TextView) page.getView().findViewById(R.id.title_name)).getText().toString());
            assertEquals(LoginTest.content(server, String.valueOf(6 + i)), LoginTest.html(page.getView().findViewById(R.id.web_view)));
            // Back pops this page, so the lookup in the next pass does not find it.
            about.onBackPressed();
            AppRun.wait(10);
        }
    }

    /** 小红 logged in, account manager, reset password. */
    private static Activity resetScreen() {
        Activity index = MineTest.mineTab(PHONE);
        index.findViewById(R.id.account_manager_ll).performClick();
        AppRun.next().findViewById(R.id.password_reset).performClick();
        return AppRun.next();
    }
}
