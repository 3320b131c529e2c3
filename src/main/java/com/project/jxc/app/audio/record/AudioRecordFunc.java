/*
 * Records microphone audio into a WAV file in two phases. startRecordAndFile opens an AudioRecord
 * and a writer thread that reserves 44 header bytes and appends raw PCM while mIsRecord is true.
 * stopRecordAndFile clears the flag, waits for that thread to close the file, releases the
 * recorder and then rewrites the header from the final file length. The header is correct only
 * because it is written after the join, once the file length has stopped changing.
 */
package com.project.jxc.app.audio.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 麦克风录音：44100Hz、单声道、16位 PCM，录到 {@link AudioFileFunc#getWavFilePath()} 的 WAV 文件
 */
public class AudioRecordFunc {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;
    /**
     * WAV 文件头长度
     */
    private static final int HEADER_SIZE = 44;

    /**
     * One shared instance so that start and stop act on the same recorder and thread.
     */
    private static AudioRecordFunc mInstance;

    private AudioRecord mAudioRecord;
    private Thread mRecordThread;
    /**
     * Volatile because the caller's thread writes it while the writer thread polls it in its loop.
     */
    private volatile boolean mIsRecord;

    private AudioRecordFunc() {
    }

    public synchronized static AudioRecordFunc getInstance() {
        if (mInstance == null) {
            mInstance = new AudioRecordFunc();
        }
        return mInstance;
    }

    /**
     * 开始录音，数据在子线程写入文件；正在录音时先结束上一段再重新开始
     */
    public void startRecordAndFile() {
        // Stopping first finishes the previous file and writes its header before the new writer
        // truncates the same path.
        stopRecordAndFile();
        // The minimum buffer size sizes both the recorder's buffer and each read chunk in the
        // writer thread.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        mAudioRecord.startRecording();
        mIsRecord = true;
        mRecordThread = new Thread(() -> writeDataToFile(bufferSize));
        mRecordThread.start();
    }

    /**
     * 停止录音，返回前 WAV 文件已写完整；没有在录音时不做任何事
     */
    public void stopRecordAndFile() {
        if (mAudioRecord == null) {
            return;
        }
        mIsRecord = false;
        try {
            // Waiting here makes sure the stream is closed and the length final before
            // writeWavHeader reads it; on interrupt the flag is restored for the caller.
            mRecordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mAudioRecord.stop();
        mAudioRecord.release();
        mAudioRecord = null;
        mRecordThread = null;
        writeWavHeader();
    }

    /**
     * 先留出文件头的位置，再不断写入录到的 PCM 数据
     */
    private void writeDataToFile(int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try (FileOutputStream out = new FileOutputStream(AudioFileFunc.getWavFilePath())) {
            // Writes 44 zero bytes so the PCM data starts at the offset the header will describe.
            out.write(new byte[HEADER_SIZE]);
            while (mIsRecord) {
                // read can return 0 or a negative error code; only positive counts reach the file.
                int read = mAudioRecord.read(buffer, 0, bufferSize);
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按录到的数据长度填写 WAV 文件头
     */
    private void writeWavHeader() {
        try (RandomAccessFile wav = new RandomAccessFile(AudioFileFunc.getWavFilePath(), "rw")) {
            // Everything after the 44 header bytes is PCM data, e.g. an 88244-byte file holds
            // 88200 data bytes, one second at 44100 Hz mono 16-bit.
            int dataLen = (int) (wav.length() - HEADER_SIZE);
            ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            // Little-endian RIFF header: the RIFF size is 36 plus the data length, then a 16-byte
            // fmt chunk with format 1 (PCM), byte rate 44100 * 1 * 16 / 8 = 88200 and block align
            // 2.
            header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen)
                    .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                    .putShort((short) 1).putShort((short) CHANNELS).putInt(SAMPLE_RATE)
                    .putInt(SAMPLE_RATE * CHANNELS * BITS / 8).putShort((short) (CHANNELS * BITS / 8)).putShort((short) BITS)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
            // A freshly opened RandomAccessFile is positioned at 0, so this overwrites the
            // reserved bytes and leaves the data after them as it is.
            wav.write(header.array());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
