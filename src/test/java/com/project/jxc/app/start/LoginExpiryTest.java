package com.project.jxc.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.jxc.App;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.IndexActivity;
import com.project.jxc.app.home.bean.BannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.spark.mvvm.utils.SPUtils;

import stubs.server.StandInServer;

/** Job 3 of the start: a 1007 reply clears the user and fetches one new token. */
@RunWith(RobolectricTestRunner.class)
public class LoginExpiryTest {

    @Test
    public void expiredLoginClearsUserAndFetchesOneNewToken() {
        StandInServer server = StandIn.start();
        // 小明 logged in on an earlier run
        SPUtils.getInstance().setIsLogin(true);
        SPUtils.getInstance().setUserId("1001");
        IndexActivity index = (IndexActivity) AppRun.toIndex();
        // A first load with a valid token, so the token held before expiry can be read.
        homeLoad(() -> { });
        String token = SPUtils.getInstance().getToken();

        // From here on the server rejects the token obtained above.
        server.expireTokens();
        Replies replies = homeLoad(() -> index.findViewById(R.id.tab_mine).performClick());
        assertTrue("the new token is accepted", replies.find("getSpecialClass").isStatue());
        assertFalse(App.getInstance().isAppLogin());
        assertEquals("", SPUtils.getInstance().getUserId());
        assertNotEquals(token, SPUtils.getInstance().getToken());
        // Several requests fail on the expired token, yet only one new token is fetched.
        assertTrue(replies.count("loginFailure") > 1);
        assertEquals(1, replies.count("getApiToken"));

        // The home list is built once from the new token: one banner.
        RecyclerView list = index.findViewById(R.id.home_recycler);
        int banners = 0;
        // A second build of the home list would add a second banner row.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            banners += row instanceof BannerBean ? 1 : 0;
        }
        assertEquals(1, banners);
    }

    /** Runs the action and waits for the home list's load it sets off; returns the events seen. */
    private static Replies homeLoad(Runnable action) {
        // Recording starts before the action, so replies it sets off quickly are not missed.
        Replies replies = Replies.record();
        action.run();
        replies.await("getSpecialClass");
        replies.stop();
        return replies;
    }
}
