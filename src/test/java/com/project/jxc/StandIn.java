package com.project.jxc;

import stubs.server.StandInServer;

/**
 * Tests' access to the backend stand-in (stubs/server): started once per JVM, with its seed data
 * fresh for each caller.
 */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer start() {
        StandInServer server = StandInServer.start();
        server.reset();
        return server;
    }
}
