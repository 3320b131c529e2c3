/*
 * Builds fixed paths to record.wav and record.mp3 under the app's external files directory, so
 * each call returns the same file and a new recording replaces the previous one.
 */
package com.project.jxc.app.audio.record;

import com.project.jxc.App;

import java.io.File;

/**
 * 录音文件的位置：应用自己的外部文件目录，每次录音覆盖上一次的文件
 */
public class AudioFileFunc {

    private static final String WAV_FILE_NAME = "record.wav";
    private static final String MP3_FILE_NAME = "record.mp3";

    /**
     * 录音得到的 WAV 文件
     */
    public static String getWavFilePath() {
        return new File(App.getInstance().getExternalFilesDir(null), WAV_FILE_NAME).getAbsolutePath();
    }

    /**
     * WAV 转换成的 MP3 文件
     */
    public static String getMp3FilePath() {
        return new File(App.getInstance().getExternalFilesDir(null), MP3_FILE_NAME).getAbsolutePath();
    }
}
