/*
 * Holds an ordered song list, an index into it and a play mode, which PlaybackService reads and
 * moves; the setters do no range checks.
 */
package com.project.jxc.app.audio.model;

import com.project.jxc.app.audio.player.PlayMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表：歌曲、当前播放位置和播放模式
 */
public class PlayList {

    /**
     * Starts empty so addSong works at once; setSongs can swap in any list, null included.
     */
    private List<Song> songs = new ArrayList<>();
    private int playingIndex;
    private PlayMode playMode = PlayMode.LOOP;

    public List<Song> getSongs() {
        return songs;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }

    public void addSong(Song song) {
        songs.add(song);
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    /**
     * 当前位置的歌曲，列表为空时为 null
     */
    public Song getCurrentSong() {
        // An index of -1 or one past the end, e.g. 3 on a 3-song list, gives null instead of
        // throwing.
        return songs != null && playingIndex >= 0 && playingIndex < songs.size() ? songs.get(playingIndex) : null;
    }
}
