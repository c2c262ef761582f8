package cn.ralrotra.client2022977;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

/** Runs the content server stand-in on a free loopback port and points the app at it (System property server.url). */
public final class TestServer {
    public static ContentServer server;

    public static ContentServer start() throws Exception {
        server = ContentServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until done (the app's background threads post their results there), at most 20 s; fails if not done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
