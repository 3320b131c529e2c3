package com.project.jxc.app.course;

import static com.project.jxc.AppRun.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.app.audio.player.PlaybackService;
import com.project.jxc.app.home.HomeRun;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

import me.spark.mvvm.base.BaseHost;

/**
 * The course area's way through the app: the device set up as a user's phone would be (recording
 * permissions granted, the playback service bindable, the stand-in's lesson audio known to the
 * media player), then home tab → recommended series c1 → course detail → a chapter.
 */
final class CourseRun {

    /** Length the media player reports for the stand-in's lesson audio. */
    private static final int AUDIO_MS = 20000;

    private CourseRun() {
    }

    /** Grants the recording permissions and lets the playback service bind; returns the service. */
    static PlaybackService device() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the recording code finds the permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The service is created but not started. Its binder is handed to the shadow app below, so
        // the app's bindService connects to this instance.
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class), service.onBind(null));
        // The lesson audio sits under BaseHost.HOST_IMAGE. Registering it makes the shadow player
        // report AUDIO_MS for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseHost.HOST_IMAGE + "media/placeholder.wav"),
                new ShadowMediaPlayer.MediaInfo(AUDIO_MS, 0));
        return service;
    }

    static boolean until(BooleanSupplier condition) {
        // Waits up to 30 s in 20 ms steps.
        return Replies.idleUntil(condition, 30000);
    }

    /** The home tab with the series c1 in its list, logged in as phone first unless it is null. */
    static FragmentActivity index(String phone) {
        FragmentActivity index = (FragmentActivity) HomeRun.home(phone);
        // The result is ignored. A timeout shows up later as indexOf returning -1.
        until(() -> indexOf(index.findViewById(R.id.home_recycler), "c1") >= 0);
        return index;
    }

    /** Home tab → the recommended series c1 → course detail. */
    static FragmentActivity detail(String phone) {
        return detail(index(phone));
    }

    static FragmentActivity detail(FragmentActivity index) {
        RecyclerView home = index.findViewById(R.id.home_recycler);
        // If c1 is missing, indexOf gives -1 and row fails.
        row(home, indexOf(home, "c1")).performClick();
        return (FragmentActivity) AppRun.next();
    }

    static int indexOf(RecyclerView home, String categoryId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) home.getAdapter();
        // A null adapter gives -1. Only DataBean rows are compared; rows of other types are
        // skipped.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof UserChapterBean.DataBean && categoryId.equals(((UserChapterBean.DataBean) item).getCategoryId())) {
                return i;
            }
        }
        return -1;
    }

    /** The detail's list tab with its chapters loaded. */
    static RecyclerView chapters(FragmentActivity detail) {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 is the list tab. Its recycler and adapter appear only after the tab's page is
        // built.
        until(() -> detail.findViewById(R.id.course_list_recycler) != null
                && ((RecyclerView) detail.findViewById(R.id.course_list_recycler)).getAdapter() != null);
        return detail.findViewById(R.id.course_list_recycler);
    }

    /** Home → c1 → the chapter in row n of the list → its schedule, loaded. */
    static CourseScheduleActivity schedule(String phone, int n) {
        return schedule(detail(phone), n);
    }

    static CourseScheduleActivity schedule(FragmentActivity detail, int n) {
        row(chapters(detail), n).performClick();
        CourseScheduleActivity schedule = (CourseScheduleActivity) AppRun.next();
        // A non-empty chapter title shows the schedule's reply has arrived.
        until(() -> ((TextView) schedule.findViewById(R.id.chapter_title)).length() > 0);
        return schedule;
    }

    /** The schedule's step row whose status text has this id (study, oral practice, evaluation). */
    static void step(FragmentActivity schedule, int statusId) {
        ((View) schedule.findViewById(statusId).getParent()).performClick();
    }

    static String shown(FragmentActivity activity) {
        // Collects only the content view's texts, not the whole window.
        return AppRun.texts(activity.findViewById(android.R.id.content));
    }

    /** The step page shown over the schedule, or null. */
    static Fragment top(CourseScheduleActivity schedule) {
        // null when no fragment is in that container.
        return schedule.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    /** Starts the schedule of a chapter as its list row would (rules tests start there). */
    static CourseScheduleActivity openSchedule(String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseScheduleActivity.class);
        // This is the extra key CourseScheduleActivity reads, with the same casing the list row
        // uses.
        intent.putExtra("Chapterid", chapterId);
        intent.putExtra("type", "2");
        CourseScheduleActivity schedule = (CourseScheduleActivity) AppRun.start(intent);
        // Uses the same sign of readiness as schedule(FragmentActivity, int).
        until(() -> ((TextView) schedule.findViewById(R.id.chapter_title)).length() > 0);
        return schedule;
    }
}
