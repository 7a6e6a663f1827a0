/*
 * Opens the test panel through its router path and checks two of its buttons: one opens the
 * navigation page, and one makes the rebuilt HTTP client take a different proxy setting. A third
 * test checks that the router hands out the other module's service implementation. Each test
 * creates its AppDriver before touching the router or the HTTP client.
 */
package com.pelmenix.ebike.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.libcore.utils.http.HttpManager;
import com.pelmenix.ebike.libcore.router.RouterManage;
import com.pelmenix.ebike.module.other.router.OtherServiceIml;
import com.pelmenix.ebike.module.other.view.TestActivity;
import com.pelmenix.ebike.module.other.view.TestNavActivity;
import com.welranor.okhttputils.http.OkHttpManage;
import java.net.Proxy;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The test panel (/other/activity/test) and the other module's router service. */
@RunWith(RobolectricTestRunner.class)
public class TestPanelTest {
    @Test
    public void navButtonOpensTheNavigationPage() throws Exception {
        AppDriver driver = new AppDriver();
        ARouter.getInstance().build("/other/activity/test").navigation(driver.app);
        TestActivity panel = (TestActivity) driver.run(Duration.ofMillis(500));
        panel.getBinding().actionNav.performClick();
        assertTrue(driver.run(Duration.ofMillis(500)) instanceof TestNavActivity);
    }

    /** The proxy row switches the system's proxy on for the app's HTTP client, which takes it as the next start builds it. */
    @Test
    public void proxyRowIsTakenByTheHttpClient() throws Exception {
        AppDriver driver = new AppDriver();
        // Before the switch, the client is built with Proxy.NO_PROXY.
        assertEquals(Proxy.NO_PROXY, OkHttpManage.get().getOkHttpClient().proxy());
        ARouter.getInstance().build("/other/activity/test").navigation(driver.app);
        TestActivity panel = (TestActivity) driver.run(Duration.ofMillis(500));
        panel.getBinding().actionNoPoxy.performClick();
        assertEquals("代理(Yes)", panel.getBinding().actionNoPoxy.getText().toString());
        // init builds the client again, so the changed setting takes effect. Afterwards the client
        // has no fixed proxy (null), which in OkHttp leaves the choice to its proxy selector.
        HttpManager.INSTANCE.init();
        assertNull(OkHttpManage.get().getOkHttpClient().proxy());
    }

    @Test
    public void otherServiceIsFoundByTheRouter() {
        // The driver is created only for what its construction sets up; the router lookup below
        // depends on it.
        new AppDriver();
        assertTrue(RouterManage.INSTANCE.getOtherService() instanceof OtherServiceIml);
    }
}
