/*
 * Keeps one static MediaPlayer for short clips: each playSound releases the previous player and
 * builds a new one that starts itself once asynchronously prepared. mPath and mIsPlaying record
 * the last requested clip so that isPlayingPathCompare can toggle it off. realese is the one place
 * that tears the player down and resets both fields.
 */
package com.project.jxc.app.audio.record;

import android.media.MediaPlayer;

/**
 * 全局唯一的短音频播放器（评论语音、单词发音、自己的录音等），同一时间只播一个
 */
public class MediaPlayerHelper {

    private static MediaPlayer mMediaPlayer;
    private static String mPath;
    /**
     * 正在播放（包括正在准备、准备好后就会播）
     */
    private static boolean mIsPlaying;

    public static void playSound(String path) {
        playSound(path, null);
    }

    /**
     * 停掉当前的音频，播放 path；播完回调 onCompletionListener。无法播放的地址直接忽略
     */
    public static void playSound(String path, final MediaPlayer.OnCompletionListener onCompletionListener) {
        realese();
        mMediaPlayer = new MediaPlayer();
        mPath = path;
        // Set before preparation finishes, so a second tap on the same path while loading already
        // counts as playing and stops the clip.
        mIsPlaying = true;
        // prepareAsync returns before the player is ready, so start is left to the prepared
        // callback.
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mMediaPlayer.setOnCompletionListener(mp -> {
            mIsPlaying = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        // Returning true marks the error handled, so the completion listener, and with it the
        // caller's callback, does not run for a clip that failed.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            realese();
            return true;
        });
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            realese();
        }
    }

    /**
     * 同一个地址正在播放时停止，否则停掉当前的并播放这个地址
     */
    public static void isPlayingPathCompare(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        // path must not be null here, since equals is called on it.
        if (mIsPlaying && path.equals(mPath)) {
            realese();
        } else {
            playSound(path, onCompletionListener);
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mIsPlaying = false;
        }
    }

    /**
     * 从暂停处继续
     */
    public static void resume() {
        // Also replays a clip that has finished, because completion clears mIsPlaying but keeps
        // the player.
        if (mMediaPlayer != null && !mIsPlaying) {
            mMediaPlayer.start();
            mIsPlaying = true;
        }
    }

    public static void stop() {
        realese();
    }

    /**
     * 是否正在播放
     */
    public static boolean isState() {
        return mIsPlaying;
    }

    /**
     * 释放播放器
     */
    public static void realese() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPath = null;
        mIsPlaying = false;
    }
}
