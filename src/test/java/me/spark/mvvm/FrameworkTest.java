/*
 * Robolectric tests of the framework's login and error-event plumbing. One drives IndexActivity
 * through its lifecycle and checks that a "loginFailure" error event clears the login flag only
 * while the activity lives. One checks the origin, type, message and status of the EventBean
 * objects posted by BaseHttpClient and EventBusUtils. One checks what
 * BaseApplication.deleteCurrentUser clears. All three read or write the SPUtils preferences and
 * the BaseApplication singleton.
 */
package me.spark.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.IndexActivity;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.http.BaseHttpClient;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * BaseActivity lets its view model follow the activity: IndexActivity's IndexModelView hears
     * "loginFailure" (and clears the user) from onCreate until the activity is destroyed.
     */
    @Test
    public void viewModelHearsEventsFromCreateUntilDestroy() {
        StandIn.start();
        // setup() runs create, start and resume, so the view model is already listening before any
        // event is posted.
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        // The flag must be true first, so that a cleared login shows up as isAppLogin turning
        // false.
        SPUtils.getInstance().setIsLogin(true);
        EventBusUtils.postErrorEvent("loginFailure", "登录已失效");
        assertFalse(BaseApplication.getInstance().isAppLogin());

        // Destroying the activity should detach the view model, so the second event below finds no
        // listener and the flag stays true.
        index.pause().stop().destroy();
        SPUtils.getInstance().setIsLogin(true);
        // a token other than the one that expired before, which IndexModelView would skip
        SPUtils.getInstance().setToken("another");
        EventBusUtils.postErrorEvent("loginFailure", "登录已失效");
        assertTrue(BaseApplication.getInstance().isAppLogin());
    }

    @Test
    public void errorEventsCarryOriginTypeAndMessageAndUpdateLoginPostsLoginFailure() {
        // The assertions below index replies.events() in posting order: upload error, parse
        // exception, verification error, then the login failure.
        Replies replies = Replies.record();
        BaseHttpClient client = new BaseHttpClient() { };
        // The event is expected to take its message from the wrapped IOException and its type from
        // the last argument, 3.
        client.postError("uploadVideo", new ApiException(new IOException("timeout"), -1), 3);
        // postException is given no type, and the event is expected to carry type 0.
        client.postException("passLogin", new IllegalStateException("bad json"));
        EventBusUtils.postErrorEvent("sendVerification", "验证码错误");
        // updateLogin is expected to add a fourth event whose origin is "loginFailure" and whose
        // status is false.
        client.updateLogin("未登录，请重新登录");
        replies.stop();

        EventBean upload = replies.events().get(0);
        assertEquals("uploadVideo", upload.getOrigin());
        assertEquals(3, upload.getType());
        assertEquals("timeout", upload.getMessage());
        assertFalse(upload.isStatue());
        assertEquals("passLogin", replies.events().get(1).getOrigin());
        assertEquals(0, replies.events().get(1).getType());
        assertEquals("bad json", replies.events().get(1).getMessage());
        assertEquals("验证码错误", replies.events().get(2).getMessage());
        assertEquals("loginFailure", replies.events().get(3).getOrigin());
        assertFalse(replies.events().get(3).isStatue());
    }

    @Test
    public void loginFlagAndDeleteCurrentUser() {
        BaseApplication app = BaseApplication.getInstance();
        // A fresh application starts logged out, before any preference is written here.
        assertFalse(app.isAppLogin());
        SPUtils.getInstance().setIsLogin(true);
        SPUtils.getInstance().setUserId("u1");
        SPUtils.getInstance().setAppInfo("{\"data\":{}}");
        SPUtils.getInstance().setLastVersion(3);
        assertTrue(app.isAppLogin());

        // deleteCurrentUser is expected to clear the login flag, user id and app info but keep the
        // last version, 3.
        app.deleteCurrentUser();
        assertFalse(app.isAppLogin());
        assertFalse(SPUtils.getInstance().isLogin());
        assertEquals("", SPUtils.getInstance().getUserId());
        assertEquals("", SPUtils.getInstance().getAppInfo());
        assertEquals(3, SPUtils.getInstance().getLastVersion());
    }
}
