package com.project.jxc.app.audio.player;

/**
 * 播放模式
 */
public enum PlayMode {
    /**
     * 列表循环：播完一首接下一首，最后一首后回到第一首
     */
    LOOP,
    /**
     * 单曲循环
     */
    SINGLE
}
