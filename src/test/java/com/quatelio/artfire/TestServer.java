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
 * load (test classes of one configuration share a sandbox, and so one stand-in; each class gets fresh seed data).
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = StubServer.start();
            } else if (!testClass().equals(lastTestClass)) {
                server.reseed();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in", e);
        }
        System.setProperty("artfire.server", server.baseUrl()); // each class, whatever sandbox ran last, reads its own
        lastTestClass = testClass();
        return server;
    }

    /** Each test class starts from the seed: its first call here finds it on the stack. */
    private static String lastTestClass = "";

    private static String testClass() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (frame.getClassName().endsWith("Test") || frame.getClassName().contains("Test$")) {
                return frame.getClassName().replaceAll("\\$.*", "");
            }
        }
        return "";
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
