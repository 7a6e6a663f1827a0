/*
 * Turns the arguments into the system properties LaunchApp reads, runs it, prints every failure's
 * trace and a pass count, and makes the exit code show the outcome.
 */
package com.pelmenix.ebike;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app from the command line: {@code RunApp [seconds] [route]}. Robolectric's sandbox
 * exists only inside its JUnit runner, so this main runs {@link LaunchApp} through JUnitCore, then
 * exits (Robolectric leaves a non-daemon main thread running).
 */
public class RunApp {
    public static void main(String[] args) {
        // The properties are set before runClasses, so LaunchApp sees them; missing arguments
        // leave LaunchApp's defaults.
        if (args.length > 0) System.setProperty("app.seconds", args[0]);
        if (args.length > 1) System.setProperty("app.route", args[1]);
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.out.println((r.getRunCount() - r.getFailureCount()) + " passed, " + r.getFailureCount() + " failed");
        // Exits with 0 on success and 1 otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
