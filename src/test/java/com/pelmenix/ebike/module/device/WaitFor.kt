/*
 * Gives the device tests one polling helper that advances Robolectric's paused main looper and
 * real time together until a condition holds or a deadline passes, then fails the test if it never
 * held.
 */
package com.pelmenix.ebike.module.device

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper in steps of [stepMillis] until [condition] holds, up to [seconds] of real time
 * (the devices' answers come on other threads); fails when it does not.
 */
internal fun waitFor(seconds: Long = 30, stepMillis: Long = 100, condition: () -> Boolean) {
    // The default 30 s puts the deadline 30,000 ms ahead, which is about 300 steps at the default
    // 100 ms.
    val deadline = System.currentTimeMillis() + seconds * 1000
    // asked once a step and not again once it holds: a condition may act (announce a device)
    var met = condition()
    while (!met && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        // the app's clock goes no faster than the devices' (their answers take real time)
        Thread.sleep(stepMillis)
        met = condition()
    }
    assertTrue("timed out", met)
}
