package com.project.jxc;

import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import stubs.server.StandInServer;

/**
 * Tests' access to the backend stand-in (stubs/server): started once per JVM, with its seed data
 * fresh for each caller, and the event bus rid of what earlier tests left registered.
 */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer start() {
        // Runs before the reset, so leftover subscribers from earlier tests cannot receive replies
        // from this test's requests.
        forgetEarlierTests();
        StandInServer server = StandInServer.start();
        // Reset on every call. The server may already be running from an earlier test, so this
        // puts the seed data back.
        server.reset();
        return server;
    }

    /**
     * EventBus's default bus is static, so the view models (and popups) of activities an earlier
     * test never destroyed would still answer this test's replies; those of an earlier App go.
     */
    private static void forgetEarlierTests() {
        try {
            // If EventBus has no such private field, this throws and start() fails with
            // IllegalStateException.
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            // Iterates over a copy of the keys because unregister changes the map being walked.
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                // Subscribers that are neither view models nor views are counted as the current
                // App's, so they are kept.
                Object app = subscriber instanceof AndroidViewModel ? ((AndroidViewModel) subscriber).getApplication()
                        : subscriber instanceof View ? ((View) subscriber).getContext().getApplicationContext()
                        : RuntimeEnvironment.getApplication();
                // This is an identity check. Any Application other than the current one counts as
                // an earlier test's.
                if (app != RuntimeEnvironment.getApplication()) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
