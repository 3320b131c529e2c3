/*
 * formatDuration takes milliseconds and drops the partial second (65999 gives 01:05), while
 * minuteAndSecond takes seconds; neither folds minutes into hours, so 4500000 ms gives 75:00.
 */
package com.project.jxc.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void formatsAsMinutesAndSeconds() {
        assertEquals("00:00", TimeUtils.formatDuration(0));
        assertEquals("01:05", TimeUtils.formatDuration(65_999));
        assertEquals("75:00", TimeUtils.formatDuration(4_500_000));
        assertEquals("01:05", TimeUtils.minuteAndSecond(65));
        assertEquals("10:00", TimeUtils.minuteAndSecond(600));
    }
}
