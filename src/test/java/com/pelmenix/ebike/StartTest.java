/*
 * Starts from a fresh AppDriver and checks the first seconds of the program: that the manifest's
 * application class is in use, which screen the launcher resolves to, and that after six seconds
 * of main-looper time the splash has finished and left the welcome screen on top.
 */
package com.pelmenix.ebike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the manifest's application and launcher, then the splash moving on by itself. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashMovesOnToWelcomeOnFirstRun() throws Exception {
        AppDriver driver = new AppDriver();
        assertTrue(driver.app instanceof App);
        Activity splash = driver.launch();
        assertEquals("com.pelmenix.ebike.module.other.view.activity.SplashActivity", splash.getClass().getName());

        // 60 steps of 100 ms; the splash has to move on by itself within this time for the asserts
        // below.
        driver.run(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        // a first run (the protocol not yet agreed) goes to the welcome pages
        assertEquals("com.pelmenix.ebike.module.other.view.WelcomeActivity", driver.top().getClass().getName());
    }
}
