/*
 * Opens the web page screen through its router path with a URL and an optional title, lets the
 * driver run until that screen is on top, and then reads through Robolectric's WebView shadow what
 * was loaded and what title the toolbar shows.
 */
package com.pelmenix.ebike.module.other

import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.module.other.view.H5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The web page screen (/other/activity/h5), opened in the running app through its route.
 */
@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver and app.
     */
    private val driver = AppDriver()
    private val app = driver.app

    private fun open(url: String, title: String? = null): H5Activity {
        // the route and extras RouterJump.openH5 uses
        ARouter.getInstance().build("/other/activity/h5").withString("FLAG_URL", url).withString("FLAG_TITLE", title).navigation(app)
        // run returns the activity on top after 300 ms of running, and the cast fails the test if
        // the route opened anything else.
        return driver.run(Duration.ofMillis(300)) as H5Activity
    }

    @Test
    fun localPageShownWithItsTitleAndBackCloses() {
        val page = File(app.filesDir, "help.html").apply { writeText("<html><body>Help</body></html>") }
        val h5 = open("file://" + page.path, "Help")
        assertEquals("file://" + page.path, shadowOf(h5.webView).lastLoadedUrl)
        assertEquals("Help", h5.binding.toolbar.titleText.toString())
        h5.onBackPressed()
        assertTrue(h5.isFinishing)
    }

    @Test
    fun textThatIsNoAddressIsShownAsThePageAndTitledByIt() {
        // No title is passed here, so the toolbar's title can come only from the page. The test
        // feeds that in by calling the chrome client's onReceivedTitle itself, the way a WebView
        // reports a page's title.
        val h5 = open("<p>Terms</p>")
        assertEquals("<p>Terms</p>", shadowOf(h5.webView).lastLoadDataWithBaseURL.data)
        shadowOf(h5.webView).webChromeClient!!.onReceivedTitle(h5.webView, "Terms")
        assertEquals("Terms", h5.binding.toolbar.titleText.toString())
    }
}
