package com.pelmenix.ebike.module.other

import android.app.Application
import android.content.Intent
import com.pelmenix.ebike.module.other.view.H5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The web page screen (/other/activity/h5) with the extras RouterJump.openH5 gives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class H5ActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun open(url: String, title: String? = null): H5Activity =
        Robolectric.buildActivity(
            H5Activity::class.java,
            Intent(app, H5Activity::class.java).putExtra("FLAG_URL", url).putExtra("FLAG_TITLE", title)
        ).setup().get()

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
        val h5 = open("<p>Terms</p>")
        assertEquals("<p>Terms</p>", shadowOf(h5.webView).lastLoadDataWithBaseURL.data)
        shadowOf(h5.webView).webChromeClient!!.onReceivedTitle(h5.webView, "Terms")
        assertEquals("Terms", h5.binding.toolbar.titleText.toString())
    }
}
