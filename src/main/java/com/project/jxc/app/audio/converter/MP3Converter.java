package com.project.jxc.app.audio.converter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;
import de.sciss.jump3r.mp3.Version;

/**
 * WAV（16位 PCM）转 MP3，编码用 LAME 的纯 Java 版本（jump3r）。
 * 转换是阻塞的，放在子线程里调用；其他线程通过 {@link #getConvertBytes()} 查看进度。
 */
public class MP3Converter {

    /**
     * WAV 文件头长度
     */
    private static final int WAV_HEADER_SIZE = 44;

    /**
     * These settings and the progress counter are static and shared, so call init before
     * convertMp3 and run only one conversion at a time.
     */
    private static int sInSampleRate;
    private static int sChannels;
    private static int sMode;
    private static int sBitRate;
    private static int sQuality;
    /**
     * 已转换的 PCM 字节数，-1 表示转换结束（成功或失败）
     */
    private static volatile long sConvertBytes = -1;

    /**
     * @param inSampleRate  输入采样率
     * @param channels      声道数
     * @param mode          LAME 声道模式（0 立体声 ... 3 单声道；单声道输入总是按单声道编码）
     * @param outSampleRate 输出采样率（与输入相同，不做重采样）
     * @param outBitRate    码率 kbps
     * @param quality       LAME 质量 0（最好）- 9（最快）
     */
    public static void init(int inSampleRate, int channels, int mode, int outSampleRate, int outBitRate, int quality) {
        sInSampleRate = inSampleRate;
        sChannels = channels;
        sMode = mode;
        sBitRate = outBitRate;
        sQuality = quality;
        //清零，避免转换线程还没开始时轮询读到上一次的结束标记
        sConvertBytes = 0;
    }

    /**
     * 把 wavPath 转成 mp3Path，结束后 getConvertBytes() 返回 -1
     */
    public static void convertMp3(String wavPath, String mp3Path) {
        sConvertBytes = 0;
        try (InputStream in = new FileInputStream(wavPath); OutputStream out = new FileOutputStream(mp3Path)) {
            // This expects 16-bit signed little-endian PCM (signed true, bigEndian false), which
            // is the layout AudioRecordFunc writes.
            LameEncoder encoder = new LameEncoder(new AudioFormat(sInSampleRate, 16, sChannels, true, false),
                    sBitRate, sMode, sQuality, false);
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            // Skipping the 44-byte header keeps it out of the encoder, so header bytes are not
            // encoded as samples.
            in.skip(WAV_HEADER_SIZE);
            int read;
            while ((read = in.read(pcm)) > 0) {
                // encodeBuffer can return 0 while LAME is still collecting a whole frame, so write
                // only the returned length.
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read, mp3));
                // Progress counts PCM bytes, so compare it with the WAV length minus 44 and not
                // with the MP3 size.
                sConvertBytes += read;
            }
            // encodeFinish flushes the frames LAME still holds. Without it the end of the
            // recording is lost.
            out.write(mp3, 0, encoder.encodeFinish(mp3));
            encoder.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Set on both success and IOException, so a polling thread always sees the end.
            sConvertBytes = -1;
        }
    }

    /**
     * 已转换的字节数；转换结束返回 -1
     */
    public static long getConvertBytes() {
        return sConvertBytes;
    }

    public static String getLameVersion() {
        return new Version().getLameVersion();
    }
}
