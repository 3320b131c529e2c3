package com.project.jxc.app.audio.player;

import androidx.annotation.Nullable;

import com.project.jxc.app.audio.model.PlayList;
import com.project.jxc.app.audio.model.Song;

/**
 * 播放器接口定义
 */
public interface IPlayback {

    /**
     * 设置播放列表
     *
     * @param playList 播放列表
     */
    void setPlayList(PlayList playList);

    /**
     * 播放指定播放列表
     *
     * @param list 播放列表
     * @return 是否可播放
     */
    boolean play(PlayList list);

    /**
     * 播放指定列表
     *
     * @param list       列表
     * @param startIndex 指定位置
     * @return 是否可播放
     */
    boolean play(PlayList list, int startIndex);

    /**
     * 播放指定歌曲
     *
     * @param song 歌曲
     * @return 是否可播放
     */
    boolean play(Song song);

    /**
     * 开始播放
     *
     * @return 是否可播放
     */
    boolean play();

    /**
     * 暂停播放
     *
     * @return 是否可播放
     */
    boolean pause();

    /**
     * 播放上一曲
     *
     * @return 是否可播放
     */
    boolean playLast();

    /**
     * 播放下一曲
     *
     * @return 是否可播放
     */
    boolean playNext();

    /**
     * 播放器是否在播放
     */
    boolean isPlaying();

    /**
     * 获取正在播放音乐
     */
    Song getPlayingSong();

    /**
     * 获取正在播放列表
     *
     * @return 播放列表
     */
    PlayList getPlayList();

    /**
     * 获取当前的播放列表长度
     */
    int getCount();

    /**
     * 获取当前播放进度
     *
     * @return 播放进度
     */
    int getProgress();

    /**
     * 播放指定进度
     *
     * @param msec 进度
     * @return 是否可播放
     */
    boolean seekTo(int msec);

    /**
     * 获取正在播放列表中的索引
     */
    int getPlayingIndex();

    /**
     * 播放模式
     *
     * @param playMode {@link PlayMode}
     */
    void setPlayMode(PlayMode playMode);

    /**
     * 播放器改变倍速
     *
     * @param speed 速度
     */
    void changeSpeed(float speed);

    /**
     * 获取播放器的速度
     *
     * @return 速度
     */
    float getSpeed();

    /**
     * 注册回调
     *
     * @param callback {@link IPlayback.Callback}
     */
    void registerCallback(Callback callback);

    /**
     * 取消回调
     *
     * @param callback {@link IPlayback.Callback}
     */
    void unregisterCallback(Callback callback);

    /**
     * 移除所有回调
     */
    void removeCallbacks();

    /**
     * 释放播放器，退出程序时调用
     */
    void releasePlayer();

    /**
     * 播放回调
     */
    interface Callback {
        /**
         * 播放上一曲
         *
         * @param song 歌曲
         */
        void onSwitchLast(@Nullable Song song);

        /**
         * 播放下一曲
         *
         * @param song 歌曲
         */
        void onSwitchNext(@Nullable Song song);

        /**
         * 播放完成
         *
         * @param song 歌曲
         */
        void onComplete(@Nullable Song song);

        /**
         * 播放状态
         *
         * @param isPlaying 是否在播放
         */
        void onPlayStatusChanged(boolean isPlaying);
    }
}
