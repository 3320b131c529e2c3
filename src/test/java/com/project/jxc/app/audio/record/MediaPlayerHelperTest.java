/*
 * Checks MediaPlayerHelper's static player through isPlayingPathCompare. The same path again stops
 * playback, another path switches to it, and a path with no media info is ignored. Both paths get
 * a 1000 ms duration from ShadowMediaPlayer. The main looper is idled so the player's clock moves
 * and completion listeners can run.
 */
package com.project.jxc.app.audio.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerHelperTest {

    private static final String A = "http://127.0.0.1/a.mp3";
    private static final String B = "http://127.0.0.1/b.mp3";

    @Test
    public void samePathTogglesStopOtherPathSwitches() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(A), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(B), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<String> completed = new ArrayList<>();

        MediaPlayerHelper.isPlayingPathCompare(A, mp -> completed.add(A));
        // 100 ms lets the player prepare and start before isState is read.
        idle(Duration.ofMillis(100));
        assertTrue(MediaPlayerHelper.isState());
        MediaPlayerHelper.isPlayingPathCompare(A, mp -> completed.add(A));
        assertFalse(MediaPlayerHelper.isState());
        // Twice A's length, so A's listener would have fired had playback gone on.
        idle(Duration.ofSeconds(2));
        assertTrue(completed.isEmpty()); //已停止，不会再播完

        MediaPlayerHelper.isPlayingPathCompare(A, mp -> completed.add(A));
        idle(Duration.ofMillis(100));
        // B starts while A still plays; only B's listener may fire, so the switch must not
        // complete A.
        MediaPlayerHelper.isPlayingPathCompare(B, mp -> completed.add(B));
        assertTrue(MediaPlayerHelper.isState());
        idle(Duration.ofSeconds(2));
        assertEquals(List.of(B), completed);
        assertFalse(MediaPlayerHelper.isState());

        //无法播放的地址被忽略
        MediaPlayerHelper.isPlayingPathCompare("http://127.0.0.1/null", null);
        // This path has no registered MediaInfo, so the shadow cannot play it; the listener is
        // null because no completion is expected.
        assertFalse(MediaPlayerHelper.isState());
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
