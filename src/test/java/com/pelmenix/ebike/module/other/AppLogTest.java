/*
 * Checks that in a debug build the log page reached from the test panel lists lines the app logged
 * while starting. The class-level hooks set the ebike.debug system property before any test runs
 * and clear it afterwards, so later test classes run as release builds. The test opens the panel
 * through ARouter, taps its second button, and reads each entry's content from the log page's
 * adapter.
 */
package com.pelmenix.ebike.module.other;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.libcore.utils.other.LogConfig;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.other.view.TestActivity;
import com.pelmenix.ebike.module.other.view.TestLogActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A debug build, where logging is on: the test panel's log page is the app's log. */
@RunWith(RobolectricTestRunner.class)
public class AppLogTest {
    @BeforeClass
    public static void debugBuild() {
        // Set before Accounts.start in the test, so the app starts with logging on. System
        // properties are process-wide, which is why the property is cleared after the class.
        System.setProperty("ebike.debug", "true");
    }

    @AfterClass
    public static void releaseBuild() {
        System.clearProperty("ebike.debug");
    }

    @Test
    public void theLogPageListsTheLinesTheAppLogged() throws Exception {
        AppDriver driver = Accounts.start();
        // The route opens the test panel, which driver.run returns as the top activity.
        ARouter.getInstance().build("/other/activity/test").navigation(driver.app);
        TestActivity panel = (TestActivity) driver.run(Duration.ofMillis(500));
        // The panel's second button opens the log page.
        panel.getBinding().ceshiButton2.performClick();
        TestLogActivity page = (TestLogActivity) driver.run(Duration.ofSeconds(1));
        List<String> lines = new ArrayList<>();
        for (LogConfig.TestLogData line : page.getAdapter().getDatas()) lines.add(line.getContent());
        assertTrue(lines.contains("闪屏:已经启动"));
        // Only the start of this line is compared.
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("Application onCreate 第二步")));
    }
}
