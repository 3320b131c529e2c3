package com.project.jxc.app.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home area tests' steps: the home tab from the start, its rows, and the screens it opens. */
public final class HomeRun {

    /**
     * Holds static steps only; never instantiated.
     */
    private HomeRun() {
    }

    /** From the launcher to the home tab, its list loaded; logged in as phone first if not null. */
    public static Activity home(String phone) {
        Activity index = AppRun.toIndex();
        RecyclerView list = index.findViewById(R.id.home_recycler);
        // The first load is done only when an adapter is set and the refresh is at rest.
        Replies.idleUntil(() -> list.getAdapter() != null && settled(index), 10000);
        if (phone != null) {
            // A login reload sets a new adapter object; comparing identity tells it apart from the
            // first load.
            Object shown = list.getAdapter();
            AppRun.login(phone, "study123");
            Replies.idleUntil(() -> list.getAdapter() != shown && settled(index), 10000);
        }
        // Drops start requests made while loading, so a test's own opened() sees only what it
        // causes.
        opened();
        // Lets the 1.5 s refresh end pass, so a refresh the test starts is not cancelled.
        AppRun.wait(1500);
        return index;
    }

    /**
     * The refresh layout of the screen is at rest (no refresh or load running). A screen's
     * onRefresh also ends its refresh 1.5 s later, and that end cancels a refresh started in
     * between, so a test lets that time pass (AppRun.wait(1500)) before refreshing again.
     */
    static boolean settled(Activity activity) {
        return ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).getState() == RefreshState.None;
    }

    /** Position of the first home row of the item type (0 banner, 3 course, 6 levels, 7 college). */
    static int position(RecyclerView list, int type) {
        // Assumes a BaseQuickAdapter whose data items are BaseHomeMultiple.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((BaseHomeMultiple) rows.get(i)).getItemType() == type) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The activity the app asked for last (forgetting the others), or null. */
    static Intent opened() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Clearing after reading means a later call returns null unless the app asks again.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return intent;
    }

    /** The simple name of the activity the intent starts, or null for no intent. */
    static String name(Intent intent) {
        // Greedy match up to the last dot keeps the simple name: "a.b.LoginActivity" becomes
        // "LoginActivity".
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Starts what the app asked for last, waiting until the list with that id has rows. */
    static Activity next(int listId) {
        Activity activity = AppRun.next();
        RecyclerView list = activity.findViewById(listId);
        // The wait is not asserted; callers fail later on an empty list.
        Replies.idleUntil(() -> count(list) > 0, 10000);
        return activity;
    }
}
