package com.project.jxc.app.audio.record;

/**
 * 录音助手。口语练习页只持有这个类型的字段，实际录音由 {@link AudioRecordFunc} 完成。
 */
public class MediaRecorderHelper {
}
