package com.quatelio.artfire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * Starts the server stand-in (stubs.server.StubServer) once per Robolectric sandbox and points the app at
 * it through the system property artfire.server, which ApiUrls and APIProtocol read when they load. Call
 * {@link #start()} from a @BeforeClass method: it runs in the sandbox before the application and ApiUrls
 * load (test classes of one configuration share a sandbox, and so one stand-in and its data).
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the server stand-in", e);
            }
            System.setProperty("artfire.server", server.baseUrl());
        }
        return server;
    }

    /** The stand-in's data (users, SMS codes, collections). */
    public static Store store() {
        return start().store();
    }

    /** Idles the main looper until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply from the app within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
