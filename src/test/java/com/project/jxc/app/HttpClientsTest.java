/*
 * Drives the HTTP clients' error paths against the StandInServer and checks what they post on the
 * event bus. Each test gets the shared server with its seed data reset and a fresh Replies
 * recorder from setUp. tearDown unregisters that recorder again. One test gets a valid api token
 * and then expires it on the server before a friends request. The other makes the connectivity
 * manager report no network, expects only a toast, and expects no bus event.
 */
package com.project.jxc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.friend.StudyFirendClient;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.login.bean.ApiTokenBean;
import com.project.jxc.app.vip.VipHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.SPUtils;
import stubs.server.StandInServer;

/**
 * Error paths of the HTTP clients against the backend stand-in: the friends client's own 1007
 * branch (the home client's is run from the start in LoginExpiryTest), and no network.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientsTest {

    private StandInServer server;
    private Replies replies;

    @Before
    public void setUp() {
        server = StandIn.start();
        replies = Replies.record();
    }

    @After
    public void tearDown() {
        // The default bus is static, so without this the recorder would keep collecting the events
        // of later tests.
        replies.stop();
    }

    @Test
    public void anExpiredLoginLeadsToLoginFailure() {
        HomeHttpClient.getInstance().getApiToken();
        // The token from the reply is stored so the next request carries one the server issued;
        // expireTokens then makes exactly that token stale.
        SPUtils.getInstance().setToken(((ApiTokenBean) replies.await("getApiToken").getObject()).getData().getApiToken());
        server.expireTokens();

        StudyFirendClient.getInstance().studyLikeRequest("b1", "小红", 4, 1);

        // One failed request yields two events: its own studyLike event, with statue false and
        // type 1, and a separate loginFailure event carrying the message for the user.
        EventBean error = replies.await("studyLike");
        assertFalse(error.isStatue());
        assertEquals(1, error.getType());
        assertEquals("登录已失效，请重新登录", replies.await("loginFailure").getMessage());
    }

    @Test
    public void withoutNetworkOnlyAToastShows() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected wifi network becomes the active one, so the client's connectivity check
        // fails before any request is sent.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        VipHttpClient.getInstance().getCustomScheduleRequest();

        // No looper idling happens before this check, so the toast must be shown during the call
        // itself.
        assertEquals(App.getInstance().getString(R.string.net_work_error), ShadowToast.getTextOfLatestToast());
        // idleUntil returns as soon as any event arrives, so a stray event is caught within 300
        // ms; with none, the wait runs the full 300 ms.
        Replies.idleUntil(() -> !replies.events().isEmpty(), 300);
        assertTrue(replies.events().isEmpty());
    }
}
