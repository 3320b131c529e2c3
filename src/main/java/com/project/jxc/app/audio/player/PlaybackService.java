/*
 * Plays a PlayList through one MediaPlayer, created on first use, and reports changes to
 * registered callbacks. Every play path ends in prepareAndPlay, which resets the player, prepares
 * the chosen song synchronously, records it as mPreparedSong and starts it. mPreparedSong gates
 * start, seek, progress and speed calls, because the player accepts them only once prepared.
 * Completion moves the list by its play mode and loops back into prepareAndPlay, while a player
 * error clears the prepared song and stops. releasePlayer drops both the player and the list, so
 * later playback needs a list passed in again.
 */
package com.project.jxc.app.audio.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.project.jxc.app.audio.model.PlayList;
import com.project.jxc.app.audio.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程音频播放服务，学习页面绑定后通过 {@link LocalBinder} 拿到它来控制播放
 */
public class PlaybackService extends Service implements IPlayback {

    /**
     * The same binder is returned on every bind; clients cast it to LocalBinder to call this
     * instance directly.
     */
    private final IBinder mBinder = new LocalBinder();
    private final List<Callback> mCallbacks = new ArrayList<>();
    /**
     * Created by the first prepareAndPlay and reused for later songs through reset; null again
     * after releasePlayer.
     */
    private MediaPlayer mPlayer;
    private PlayList mPlayList;
    /**
     * 已准备好（可 start/seek）的歌曲，null 表示还没有准备好的歌曲
     */
    private Song mPreparedSong;
    /**
     * Kept while no song is prepared so that the next prepared song picks it up.
     */
    private float mSpeed = 1.0f;

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void setPlayList(PlayList playList) {
        mPlayList = playList;
    }

    @Override
    public boolean play(PlayList list) {
        return play(list, 0);
    }

    @Override
    public boolean play(PlayList list, int startIndex) {
        // An out-of-range index is rejected before the current list is replaced, so a failed call
        // leaves the current playback untouched.
        if (list == null || startIndex < 0 || startIndex >= list.getSongs().size()) {
            return false;
        }
        mPlayList = list;
        list.setPlayingIndex(startIndex);
        return prepareAndPlay(list.getCurrentSong());
    }

    @Override
    public boolean play(Song song) {
        // A fresh list starts in LOOP mode, so on completion the index wraps from (0 + 1) % 1 = 0
        // and the single song plays again.
        PlayList list = new PlayList();
        list.addSong(song);
        return play(list, 0);
    }

    /**
     * 从暂停处继续；当前歌曲还没准备过时从头开始
     */
    @Override
    public boolean play() {
        Song song = getPlayingSong();
        if (song == null) {
            return false;
        }
        // This is an identity check: after a switch, an error or a failed prepare, mPreparedSong
        // no longer matches, so the song is prepared from the start instead of calling start on an
        // unprepared player.
        if (song != mPreparedSong) {
            return prepareAndPlay(song);
        }
        mPlayer.start();
        notifyPlayStatusChanged(true);
        return true;
    }

    @Override
    public boolean pause() {
        if (!isPlaying()) {
            return false;
        }
        mPlayer.pause();
        notifyPlayStatusChanged(false);
        return true;
    }

    @Override
    public boolean playLast() {
        // Callbacks run whether or not the switch worked and receive whatever song the index now
        // points at, which is null for an empty list.
        boolean result = switchTo(-1);
        for (Callback callback : mCallbacks) {
            callback.onSwitchLast(getPlayingSong());
        }
        return result;
    }

    @Override
    public boolean playNext() {
        boolean result = switchTo(1);
        for (Callback callback : mCallbacks) {
            callback.onSwitchNext(getPlayingSong());
        }
        return result;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public Song getPlayingSong() {
        return mPlayList == null ? null : mPlayList.getCurrentSong();
    }

    @Override
    public PlayList getPlayList() {
        return mPlayList;
    }

    @Override
    public int getCount() {
        // A missing list and a null song list both count as empty; switchTo and onCompletion rely
        // on this to stop before dividing by the count.
        return mPlayList == null || mPlayList.getSongs() == null ? 0 : mPlayList.getSongs().size();
    }

    @Override
    public int getProgress() {
        // Before any song is prepared, 0 is reported instead of querying the player.
        return mPreparedSong == null ? 0 : mPlayer.getCurrentPosition();
    }

    /**
     * 跳到指定进度，超出范围时取边界；还没准备好时不处理
     */
    @Override
    public boolean seekTo(int msec) {
        if (mPreparedSong == null) {
            return false;
        }
        // Clamps to the range 0 to duration, e.g. on a 180000 ms song seekTo(200000) lands at
        // 180000 and seekTo(-5) at 0.
        mPlayer.seekTo(Math.max(0, Math.min(msec, mPlayer.getDuration())));
        return true;
    }

    @Override
    public int getPlayingIndex() {
        return mPlayList == null ? -1 : mPlayList.getPlayingIndex();
    }

    @Override
    public void setPlayMode(PlayMode playMode) {
        // With no list yet the mode is dropped; a list later passed to play keeps its own mode,
        // LOOP unless set.
        if (mPlayList != null) {
            mPlayList.setPlayMode(playMode);
        }
    }

    @Override
    public void changeSpeed(float speed) {
        mSpeed = speed;
        // With no prepared song the speed is only stored; prepareAndPlay applies it once the next
        // song is ready.
        if (mPreparedSong != null) {
            applySpeed();
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public void registerCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void removeCallbacks() {
        mCallbacks.clear();
    }

    @Override
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // The list is cleared too, so play() without arguments returns false until a new list is
        // given.
        mPreparedSong = null;
        mPlayList = null;
    }

    /**
     * 列表中前后移动 step 首（首尾相接）并播放
     */
    private boolean switchTo(int step) {
        int count = getCount();
        if (count == 0) {
            return false;
        }
        // Adding count before the modulo keeps the index non-negative when stepping back: with 5
        // songs at index 0, step -1 gives (0 - 1 + 5) % 5 = 4, and step 1 from 4 gives 0.
        mPlayList.setPlayingIndex((mPlayList.getPlayingIndex() + step + count) % count);
        return prepareAndPlay(mPlayList.getCurrentSong());
    }

    private boolean prepareAndPlay(Song song) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            // Completion is routed to onCompletion, which chooses and prepares the following song.
            mPlayer.setOnCompletionListener(mp -> onCompletion());
            //播放出错（如网络音频读不到）时停下，不当作播完去切下一首
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                // Reset returns the player to idle and clearing mPreparedSong makes the next
                // play() prepare again; returning true marks the error handled, so no completion
                // callback follows it.
                mp.reset();
                mPreparedSong = null;
                notifyPlayStatusChanged(false);
                return true;
            });
        }
        // Read before reset, after which the player no longer reports playing; only a song that
        // was actually playing produces a stopped notification.
        boolean wasPlaying = isPlaying();
        mPlayer.reset();
        mPreparedSong = null;
        if (wasPlaying) {
            notifyPlayStatusChanged(false);
        }
        try {
            // A null song or path also ends in the catch below, since every Exception is caught
            // there.
            mPlayer.setDataSource(song.getPath());
            //同步准备：调用方在 play() 返回后就读取歌曲时长
            mPlayer.prepare();
        } catch (Exception e) {
            //地址无效或无法读取
            mPlayer.reset();
            // After a failure mPreparedSong is still null, so progress, seek and speed calls do
            // nothing until a later prepare succeeds.
            return false;
        }
        mPreparedSong = song;
        // The duration is copied onto the song only here, because the player reports it only once
        // prepared.
        song.setDuration(mPlayer.getDuration());
        // Only a speed other than 1.0 is pushed to the newly prepared player.
        if (mSpeed != 1.0f) {
            applySpeed();
        }
        mPlayer.start();
        notifyPlayStatusChanged(true);
        return true;
    }

    /**
     * 播完：单曲循环重播本首，列表循环播下一首（最后一首后回到第一首）
     */
    private void onCompletion() {
        PlayList list = mPlayList;
        if (list == null || getCount() == 0) {
            return;
        }
        // SINGLE keeps the index so the same song is prepared again; any other mode steps forward
        // with wrap-around, e.g. index 2 of 3 becomes (2 + 1) % 3 = 0.
        if (list.getPlayMode() != PlayMode.SINGLE) {
            list.setPlayingIndex((list.getPlayingIndex() + 1) % getCount());
        }
        Song next = list.getCurrentSong();
        // Callbacks hear about the next song before it is prepared, so its duration may not be
        // filled in yet.
        for (Callback callback : mCallbacks) {
            callback.onComplete(next);
        }
        // Even in SINGLE mode the song is prepared again, so it restarts from 0 rather than
        // seeking.
        prepareAndPlay(next);
    }

    private void applySpeed() {
        // PlaybackParams exists only from API 23; on older versions the speed is stored but never
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The state before the change decides whether the player has to be paused again
            // afterwards.
            boolean playing = isPlaying();
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
            //设置速度会让暂停的播放器开始播放
            if (!playing && mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        }
    }

    private void notifyPlayStatusChanged(boolean isPlaying) {
        for (Callback callback : mCallbacks) {
            callback.onPlayStatusChanged(isPlaying);
        }
    }
}
