/*
 * Records from Robolectric's ShadowAudioRecord fed with a synthetic 440 Hz sine. It then checks
 * the WAV file AudioRecordFunc writes and the MP3 that MP3Converter makes of it. The source fills
 * each buffer with 16-bit little-endian samples and counts bytes in a shared AtomicLong. The test
 * thread polls that count and stops recording after one second of audio. The header is checked
 * field by field and one sample against the formula. The MP3 is then decoded to confirm the
 * frequency and level survive encoding.
 */
package com.project.jxc.app.audio.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.jxc.app.audio.converter.MP3Converter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

import de.sciss.jump3r.lowlevel.LameDecoder;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordFuncTest {

    /**
     * Phase advance per sample for 440 Hz at 44100 Hz, about 0.0627 radians.
     */
    private static final double STEP = 2 * Math.PI * 440 / 44100;

    @After
    public void tearDown() {
        // Removes the sine source so AudioRecord in later tests does not read it.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordingIsAWavThatConvertsToADecodableMp3() throws Exception {
        //麦克风：440Hz 正弦波
        AtomicLong produced = new AtomicLong();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                // i + 1 < size writes only whole 2-byte samples; an odd last byte is left
                // unwritten but still counted in the returned size.
                for (int i = 0; i + 1 < size; i += 2) {
                    // produced / 2 is the sample index across all calls, so the sine runs on
                    // unbroken between buffers; at produced 200 the index is 100.
                    short s = (short) (8000 * Math.sin(STEP * (produced.get() / 2)));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                    produced.addAndGet(2);
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
        AudioRecordFunc.getInstance().startRecordAndFile();
        // 88200 bytes is one second of mono 16-bit audio: 44100 samples × 2 bytes.
        while (produced.get() < 88200) {
            Thread.sleep(5);
        }
        AudioRecordFunc.getInstance().stopRecordAndFile();

        byte[] wav = Files.readAllBytes(new File(AudioFileFunc.getWavFilePath()).toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size leaves out the 8 bytes of the tag and the size field itself.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, StandardCharsets.US_ASCII));
        assertEquals(1, header.getShort(20)); //PCM
        assertEquals(1, header.getShort(22)); //单声道
        assertEquals(44100, header.getInt(24));
        // Byte rate 88200 = 44100 samples/s × 1 channel × 2 bytes.
        assertEquals(88200, header.getInt(28));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4, StandardCharsets.US_ASCII));
        // The data chunk is everything after the 44-byte header.
        assertEquals(wav.length - 44, header.getInt(40));
        assertTrue(wav.length - 44 >= 88200);
        // Data byte 200 is sample 100, so this holds only if the file starts at the source's first
        // sample with no bytes dropped before it.
        assertEquals((short) (8000 * Math.sin(STEP * 100)), header.getShort(44 + 200));

        String mp3Path = AudioFileFunc.getMp3FilePath();
        MP3Converter.init(44100, 1, 0, 44100, 96, 9);
        assertEquals(0, MP3Converter.getConvertBytes());
        MP3Converter.convertMp3(AudioFileFunc.getWavFilePath(), mp3Path);
        // The converter reports 0 before any conversion and -1 once convertMp3 has returned.
        assertEquals(-1, MP3Converter.getConvertBytes());

        //解码第 20 帧：仍是约 440Hz 的正弦（1152 个采样约 23 次过零）
        LameDecoder decoder = new LameDecoder(mp3Path);
        // One MP3 frame decodes to 1152 samples of 2 bytes. The buffer is reused, so after the
        // loop it holds the 20th frame.
        ByteBuffer frame = ByteBuffer.allocate(1152 * 2);
        for (int i = 0; i < 20; i++) {
            decoder.decode(frame, true);
        }
        decoder.close();
        ShortBuffer samples = frame.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int crossings = 0, peak = 0;
        for (int i = 1; i < 1152; i++) {
            // A crossing is a sign change between neighbours. 1152 samples at 44100 Hz last about
            // 26 ms, about 11.5 cycles of 440 Hz, so about 23 crossings; ±2 is allowed.
            if ((samples.get(i - 1) < 0) != (samples.get(i) < 0)) {
                crossings++;
            }
            peak = Math.max(peak, Math.abs(samples.get(i)));
        }
        assertTrue("crossings " + crossings, Math.abs(crossings - 23) <= 2);
        // Against the source's amplitude of 8000, this allows some loss from encoding.
        assertTrue("peak " + peak, peak > 6000);
    }
}
