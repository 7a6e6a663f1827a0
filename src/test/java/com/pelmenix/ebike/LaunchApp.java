/*
 * Ties AppDriver to command-line settings that arrive as system properties. The log stream is set
 * before the driver exists, so logging from the app's start reaches the file. The route is opened
 * only after the first run, from the screen then on top.
 */
package com.pelmenix.ebike;

import android.app.Activity;
import android.util.Log;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command's run (not a test: surefire does not pick it up): starts the app from its
 * manifest, runs it for app.seconds, opens app.route through ARouter when given, and writes the
 * screen on top to target/screen.png and the app's log to target/app.log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void run() throws Exception {
        // Autoflush keeps the log current while the app runs; the target directory has to exist
        // already, or FileOutputStream throws.
        ShadowLog.stream = new java.io.PrintStream(new java.io.FileOutputStream("target/app.log"), true);
        AppDriver driver = new AppDriver();
        driver.launch();
        // Defaults to 5 seconds; a value that is not a whole number throws NumberFormatException.
        long seconds = Long.parseLong(System.getProperty("app.seconds", "5"));
        Activity top = driver.run(Duration.ofSeconds(seconds));
        String route = System.getProperty("app.route", "");
        if (!route.isEmpty()) {
            ARouter.getInstance().build(route).navigation(top);
            // Two more seconds let run bring up the screen the route started.
            top = driver.run(Duration.ofSeconds(2));
        }
        Log.i("LaunchApp", "screen on top: " + (top == null ? "none" : top.getClass().getName()));
        System.out.println("screen on top: " + (top == null ? "none" : top.getClass().getName()));
        // Writes the screenshot only when some screen is on top.
        if (top != null) AppDriver.screenshot(top, new File("target/screen.png"));
    }
}
