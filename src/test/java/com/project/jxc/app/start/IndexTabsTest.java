package com.project.jxc.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.IndexActivity;
import com.project.jxc.app.friend.StudyFirendFragment;
import com.project.jxc.app.friend.clock.ClockInFragment;
import com.project.jxc.app.home.HomeFragment;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.mine.MineFragment;
import com.project.jxc.app.vip.VipFragment;
import com.project.jxc.app.vip.custom.VipCustomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 2 of the start: the index's four tabs, the login they need, and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest {

    /**
     * Each row holds a tab's clickable view and its label. The row index is the tab number used by
     * click and assertTab: 0 home, 1 VIP, 2 friends, 3 mine.
     */
    private static final int[][] TABS = {{R.id.tab_home, R.id.tab_home_tv}, {R.id.tab_vip, R.id.tab_vip_tv},
            {R.id.tab_study_firend, R.id.tab_study_firend_tv}, {R.id.tab_mine, R.id.tab_mine_tv}};

    @Test
    public void eachTabShowsItsFragmentAndLoggedOutVipAndFriendsOpenLogin() {
        IndexActivity index = (IndexActivity) AppRun.toIndex();
        // The mine tab opens without a login, so it is the baseline the refused tabs must leave in
        // place.
        click(index, 3);
        assertTab(index, 3, MineFragment.class);
        // While logged out, VIP and friends start LoginActivity and the index stays on mine.
        for (int tab : new int[]{1, 2}) {
            click(index, tab);
            assertTrue(AppRun.next() instanceof LoginActivity);
            assertTab(index, 3, MineFragment.class);
        }

        AppRun.login("13800000001", "study123");
        click(index, 1);
        assertTab(index, 1, VipFragment.class);
        click(index, 2);
        assertTab(index, 2, StudyFirendFragment.class);
        click(index, 0);
        assertTab(index, 0, HomeFragment.class);
    }

    @Test
    public void recreatedIndexKeepsOneFragmentPerTab() {
        StandIn.start();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Recreating restores the fragments from saved state. Because assertTab demands exactly
        // one visible fragment, a tab fragment added a second time fails here.
        controller.recreate();
        assertTab(controller.get(), 0, HomeFragment.class);
        click(controller.get(), 3);
        assertTab(controller.get(), 3, MineFragment.class);
    }

    /** The VIP and friends tabs' pages belong to their tab, so a recreated index keeps one page of each kind. */
    @Test
    public void recreatedIndexKeepsOnePageOfEachKind() {
        // The app must reach the index before AppRun.login can run.
        AppRun.toIndex();
        AppRun.login("13800000001", "study123");
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        openPagedTabs(controller.get());
        controller.recreate();
        // Opening the tabs again after recreation must reuse the restored pages rather than add
        // new ones.
        openPagedTabs(controller.get());
        // The pager pages are children of the tab fragments, so count walks the child managers
        // too.
        assertEquals(1, count(controller.get().getSupportFragmentManager().getFragments(), VipCustomFragment.class));
        assertEquals(1, count(controller.get().getSupportFragmentManager().getFragments(), ClockInFragment.class));
    }

    /** Back once warns, twice within 2 s exits; once the index is gone it fetches no more tokens. */
    @Test
    public void backTwiceExitsAndTheGoneIndexStopsRefreshingTheToken() {
        StandIn.start();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity index = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and only warns.
        assertTrue(index.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(index.getString(R.string.press_again_exit_program), ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(index.isFinishing());

        // The index is fully destroyed before recording starts, so any token request seen later
        // could only come from the destroyed index.
        controller.pause().stop().destroy();
        //replies to what was asked before (this or an earlier test's index) come in first
        Replies.idleUntil(() -> false, 1500);
        Replies replies = Replies.record();
        // The clock moves 100 minutes ahead, so a timed token refresh would have fired within this
        // window.
        AppRun.wait(100 * 60 * 1000);
        // idleUntil returns false when the 1500 ms run out without a match.
        assertFalse(Replies.idleUntil(() -> replies.find("getApiToken") != null, 1500));
        replies.stop();
    }

    /** Opens the VIP and the friends tab and waits for their pagers' pages. */
    private static void openPagedTabs(IndexActivity index) {
        click(index, 1);
        click(index, 2);
        // The VIP pager holds 3 pages and the friends pager holds 2.
        assertTrue(Replies.idleUntil(() -> pages(index, R.id.vp_content) == 3 && pages(index, R.id.view_pager) == 2, 10000));
    }

    /** The pages a tab's pager holds (0 before it is built). */
    private static int pages(IndexActivity index, int pager) {
        ViewGroup view = index.findViewById(pager);
        // The pager view is null until its tab's layout has been built.
        return view == null ? 0 : view.getChildCount();
    }

    /** The fragments of that type among these and their children. */
    private static int count(List<Fragment> fragments, Class<? extends Fragment> type) {
        int n = 0;
        for (Fragment fragment : fragments) {
            // Each fragment counts itself when it matches, plus every match among its children, at
            // any depth.
            n += (type.isInstance(fragment) ? 1 : 0) + count(fragment.getChildFragmentManager().getFragments(), type);
        }
        return n;
    }

    private static void click(IndexActivity index, int tab) {
        index.findViewById(TABS[tab][0]).performClick();
        // The short wait lets the work posted by the tab switch run.
        AppRun.wait(10);
    }

    /** Only the tab's fragment shows in fragment_content, and only its tab is selected and coloured. */
    private static void assertTab(IndexActivity index, int tab, Class<? extends Fragment> type) {
        int shown = 0;
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            // Fragments of other tabs stay in the manager while hidden, so only visible ones in
            // fragment_content are counted.
            if (fragment.getId() == R.id.fragment_content && fragment.isVisible()) {
                assertEquals(type, fragment.getClass());
                shown++;
            }
        }
        assertEquals(1, shown);
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == tab, index.findViewById(TABS[i][0]).isSelected());
            // The selected tab's label is color_f772 and every other label is color_6262.
            assertEquals(index.getColor(i == tab ? R.color.color_f772 : R.color.color_6262),
                    ((TextView) index.findViewById(TABS[i][1])).getCurrentTextColor());
        }
    }
}
