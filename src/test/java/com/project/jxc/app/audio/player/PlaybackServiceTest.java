/*
 * Plays a two-song list through PlaybackService, whose player is Robolectric's ShadowMediaPlayer.
 * Its clock moves only when the main looper is idled. Each path's duration is registered before
 * playing, so completions come at known times. Playing starts at index 1, the last song, so its
 * end tests the wrap back to index 0. SINGLE mode then repeats index 0. The callback records the
 * path of the next song handed to each completion.
 */
package com.project.jxc.app.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.project.jxc.app.audio.model.PlayList;
import com.project.jxc.app.audio.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    /**
     * An instance field, so the anonymous callback can add to it; it holds onComplete's next paths
     * in order.
     */
    private final List<String> completed = new ArrayList<>();

    @Test
    public void loopWrapsToFirstSongAndSingleRepeats() {
        PlayList list = new PlayList();
        list.addSong(song("http://127.0.0.1/a.mp3", 1000));
        list.addSong(song("http://127.0.0.1/b.mp3", 2000));
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        service.registerCallback(new IPlayback.Callback() {
            @Override
            public void onSwitchLast(@Nullable Song song) {
            }

            @Override
            public void onSwitchNext(@Nullable Song song) {
            }

            @Override
            public void onComplete(@Nullable Song next) {
                completed.add(next.getPath());
            }

            @Override
            public void onPlayStatusChanged(boolean isPlaying) {
            }
        });

        // Index 1 is the 2000 ms song b, the last in the list.
        assertTrue(service.play(list, 1));
        idle(100);
        assertTrue(service.isPlaying());
        // 2000 is the MediaInfo duration registered in song(), reported once the player has
        // prepared during the 100 ms idle.
        assertEquals(2000, list.getSongs().get(1).getDuration());
        idle(2000); //b 播完，回到第一首 a
        assertEquals(List.of("http://127.0.0.1/a.mp3"), completed);
        assertEquals(0, service.getPlayingIndex());

        service.setPlayMode(PlayMode.SINGLE);
        // Slightly more than a's 1000 ms, so exactly one more completion is due.
        idle(1100); //a 播完，单曲循环仍是 a
        assertEquals(List.of("http://127.0.0.1/a.mp3", "http://127.0.0.1/a.mp3"), completed);

        service.pause();
        assertFalse(service.isPlaying());
        // No idling happens between pause and play, so the player's clock cannot move. An equal
        // progress therefore shows that play() resumes from the paused position instead of
        // starting over from zero.
        int progress = service.getProgress();
        assertTrue(service.play()); //从暂停处继续
        assertTrue(service.isPlaying());
        assertEquals(progress, service.getProgress());
    }

    private static Song song(String path, int duration) {
        // The shadow only knows a path's duration through this registration under the same data
        // source the service sets.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
        Song song = new Song();
        song.setPath(path);
        return song;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
