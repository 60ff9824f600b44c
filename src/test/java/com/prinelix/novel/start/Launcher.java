/*
 * Runs StartRun's start test through JUnitCore from a plain main and passes the first argument on
 * as the launcher.open system property, which StartRun reads. Each failure's trace goes to stderr,
 * and the process exits 0 on success and 1 otherwise.
 */
package com.prinelix.novel.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app from its launcher activity under Robolectric, against the stand-in server,
 * and follows it screen by screen (see StartRun). Arguments: none, {@code tab:<home|search|write|library|store>}
 * (then opens that tab through the feed's bottom navigation) or {@code link:<uri>} (starts the app
 * with that link, as a tap on it would).
 */
public final class Launcher {

    private Launcher() {
    }

    public static void main(String[] args) {
        // With no argument the property is empty, and StartRun then follows only the plain start.
        System.setProperty("launcher.open", args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(Request.method(StartRun.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
