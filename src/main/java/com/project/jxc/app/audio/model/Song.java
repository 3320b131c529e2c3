/*
 * Plain holder for one audio item: the path handed to the player, a type set by callers, and a
 * duration in milliseconds that stays 0 until PlaybackService prepares the song.
 */
package com.project.jxc.app.audio.model;

/**
 * 一段音频
 */
public class Song {

    private String path;
    /**
     * 1 正文列表里的音频，2 隐藏内容的音频
     */
    private int type;
    /**
     * 时长（毫秒），播放器准备好后填入
     */
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
