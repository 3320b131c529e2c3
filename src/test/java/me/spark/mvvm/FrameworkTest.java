package me.spark.mvvm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.jxc.StandIn;
import com.project.jxc.app.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.spark.mvvm.base.BaseApplication;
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
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        SPUtils.getInstance().setIsLogin(true);
        EventBusUtils.postErrorEvent("loginFailure", "登录已失效");
        assertFalse(BaseApplication.getInstance().isAppLogin());

        index.pause().stop().destroy();
        SPUtils.getInstance().setIsLogin(true);
        // a token other than the one that expired before, which IndexModelView would skip
        SPUtils.getInstance().setToken("another");
        EventBusUtils.postErrorEvent("loginFailure", "登录已失效");
        assertTrue(BaseApplication.getInstance().isAppLogin());
    }
}
