package com.project.jxc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

/**
 * Tests' wait for the app's HTTP replies. OkHttp answers on its own thread and the reply reaches
 * the app later on the main looper, so a test runs the main looper in short steps until what it
 * waits for has happened. An instance records the events the HTTP clients post on the bus.
 */
public final class Replies {

    /**
     * Filled only by onEvent, in arrival order; find and count scan it from the start.
     */
    private final List<EventBean> mEvents = new ArrayList<>();

    /** Starts recording the bus's events; call stop() when done. */
    public static Replies record() {
        Replies replies = new Replies();
        EventBusUtils.register(replies);
        return replies;
    }

    @Subscribe
    public void onEvent(EventBean event) {
        mEvents.add(event);
    }

    /** The first event from that origin, waited for up to 10 s; fails the test if none came. */
    public EventBean await(String origin) {
        // On timeout idleUntil just returns false, so the assert below turns a missing event into
        // a failure naming the origin.
        idleUntil(() -> find(origin) != null, 10000);
        assertNotNull("no \"" + origin + "\" event came", find(origin));
        return find(origin);
    }

    /**
     * Returns the first match in arrival order, or null. origin must not be null.
     */
    public EventBean find(String origin) {
        for (EventBean event : mEvents) {
            if (origin.equals(event.getOrigin())) {
                return event;
            }
        }
        return null;
    }

    public int count(String origin) {
        int n = 0;
        for (EventBean event : mEvents) {
            n += origin.equals(event.getOrigin()) ? 1 : 0;
        }
        return n;
    }

    /**
     * This is the live list, so events recorded later show up in it.
     */
    public List<EventBean> events() {
        return mEvents;
    }

    /**
     * Without this the instance stays on the static default bus and records later tests' events.
     */
    public void stop() {
        EventBusUtils.unRegister(this);
    }

    /**
     * Lets the main looper's clock run with real time, in 20 ms steps, until the condition holds
     * or the time is up.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // At least one 20 ms step always runs, even with a timeout of 0. Advancing the looper
            // clock lets delayed main-thread tasks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                // Asked once more so a condition that turned true at the deadline is still
                // reported.
                return condition.getAsBoolean();
            }
            try {
                // Real time has to pass too, so OkHttp's thread can answer and post to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller and stops waiting.
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
        }
    }
}
