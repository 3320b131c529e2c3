/*
 * Drives the app from its launcher against data from the StandIn server, once as a repeat launch
 * and once as a first launch. The first-launch flag in SPUtils is set before AppRun.launch because
 * it decides whether the splash leads to the welcome pager or straight to the index. The first
 * test also pins when the splash hands off and checks that the home tab is selected, coloured and
 * filled with course rows taken from the server's course section.
 */
package com.project.jxc.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.IndexActivity;
import com.project.jxc.app.home.HomeFragment;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.splash.SplashActivity;
import com.project.jxc.app.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.spark.mvvm.utils.SPUtils;

/** Job 1 of the start: splash, welcome pages on a first launch, then the index on its home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenHomeTabWithStandInCourses() {
        // The course section is kept as JSON text so that each row's category name can be checked
        // by substring; a name found anywhere in that text passes.
        String courses = StandIn.start().section("course").toString();
        SPUtils.getInstance().setFirstLaunch(false);
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.findViewById(R.id.splash_image).isShown());
        // Nothing has been started at 1400 ms, but the splash is finishing by 1500 ms, so its
        // hand-off must fall in that last 100 ms window; changing the splash delay breaks one of
        // the two checks.
        AppRun.wait(1400);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        AppRun.wait(100);
        assertTrue(splash.isFinishing());

        IndexActivity index = (IndexActivity) AppRun.next();
        assertTrue(index.findViewById(R.id.tab_home).isSelected());
        assertEquals(index.getColor(R.color.color_f772), ((TextView) index.findViewById(R.id.tab_home_tv)).getCurrentTextColor());
        assertTrue(index.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof HomeFragment);
        RecyclerView list = index.findViewById(R.id.home_recycler);
        // Course rows arrive asynchronously, so the test idles until at least one is present and
        // fails after 10000 ms.
        assertTrue("home courses loaded", Replies.idleUntil(() -> courseRows(list) > 0, 10000));
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (row instanceof UserChapterBean.DataBean) {
                assertTrue(courses.contains(((UserChapterBean.DataBean) row).getCategoryName()));
            }
        }
    }

    @Test
    public void firstLaunchShowsWelcomePagesBeforeIndex() {
        StandIn.start();
        SPUtils.getInstance().setFirstLaunch(true);
        AppRun.launch();
        // 1500 ms covers the splash window pinned by the other test, so the welcome screen has
        // been started by now.
        AppRun.wait(1500);
        WelcomeActivity welcome = (WelcomeActivity) AppRun.next();
        assertEquals(3, ((ViewPager) welcome.findViewById(R.id.view_pager)).getAdapter().getCount());

        welcome.findViewById(R.id.experience_immediately).performClick();
        assertFalse(SPUtils.getInstance().isFirstLaunch());
        assertTrue(welcome.isFinishing());
        assertTrue(AppRun.next() instanceof IndexActivity);
    }

    /**
     * Only UserChapterBean.DataBean rows are counted, not banners. A list with no adapter yet
     * counts as 0, so the polling check keeps waiting instead of throwing.
     */
    private static int courseRows(RecyclerView list) {
        int rows = 0;
        if (list.getAdapter() != null) {
            for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                rows += row instanceof UserChapterBean.DataBean ? 1 : 0;
            }
        }
        return rows;
    }
}
