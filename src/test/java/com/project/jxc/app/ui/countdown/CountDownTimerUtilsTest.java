/*
 * Runs CountDownTimerUtils for 60000 ms in 1000 ms ticks on Robolectric's main looper, which only
 * moves when it is idled. While counting, the TextView shows the whole seconds left and is
 * disabled and unclickable; when the count ends it shows the retry label and is usable again.
 */
package com.project.jxc.app.ui.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    @Test
    public void countsDownDisabledThenReenables() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("获取验证码");
        new CountDownTimerUtils(view, 60000, 1000).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", view.getText().toString());
        assertFalse(view.isEnabled());
        assertFalse(view.isClickable());

        // After 20 more seconds the label has gone from 60s to 40s, one second per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("40s", view.getText().toString());
        assertFalse(view.isEnabled());

        // 41 more seconds brings the total to 61 s, past the 60000 ms end, so the finish step has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("重新获取", view.getText().toString());
        assertTrue(view.isEnabled());
        assertTrue(view.isClickable());
    }
}
