/*
 * Writes two small PNG files to the cache and opens the image viewer on them through its router
 * path, with a start position and a download flag. The tests then check the pager, the position
 * counter, the download button's visibility, and that saving writes the shown file's bytes to the
 * gallery. Pictures and the saved bytes arrive after the click returns, so idleUntil alternates
 * real sleeps with main-looper idling until a condition holds.
 */
package com.pelmenix.ebike.module.other

import android.content.ContentUris
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.module.other.view.ImageLockActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The image viewer (/other/activity/image_lock), opened in the running app through its route.
 */
@RunWith(RobolectricTestRunner::class)
class ImageLockActivityTest {
    private val driver = AppDriver()
    private val app = driver.app

    /**
     * The widths are 4 * i, so photo1 is 4x4 and photo2 is 8x4, which gives the two pages
     * different bytes. files[1] is the second page, the one the download test expects in the
     * gallery.
     */
    private val files = (1..2).map { i ->
        File(app.cacheDir, "photo$i.png").apply {
            outputStream().use { Bitmap.createBitmap(4 * i, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun open(position: Int, showDownload: Boolean): ImageLockActivity {
        // the route and extras RouterJump.openImageLock uses
        ARouter.getInstance().build("/other/activity/image_lock")
            .withSerializable("FLAG_DATA", ArrayList(files.map { ImageData(it.path) }))
            .withInt("FLAG_POSITION", position)
            .withBoolean("FLAG_SHOW_DOWNLOAD", showDownload)
            .navigation(app)
        return driver.run(Duration.ofMillis(300)) as ImageLockActivity
    }

    /**
     * Polls up to 100 times, sleeping 20 ms of real time and then running 20 ms of main-looper
     * tasks per round. It gives up after about 2 s of sleeping without failing, which leaves the
     * asserts that follow to report a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun imagesArePagedFromTheGivenOneAndShown() {
        val viewer = open(1, false)
        val pager = viewer.binding.viewPager
        assertEquals(2, pager.adapter!!.count)
        // Position 1 is the second image, and the counter shows the index plus one over the count,
        // so it reads "2/2". Page 0 would read "1/2".
        assertEquals(1, pager.currentItem)
        assertEquals("2/2", viewer.binding.textView.text.toString())
        assertEquals(View.GONE, viewer.binding.actionDownLoad.visibility)
        // Both pages are laid out (the one shown and its neighbour); each shows its picture.
        val photos = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<ImageView>(R.id.photoView)!! }
        assertEquals(2, photos.size)
        idleUntil { photos.all { it.drawable != null } }
        photos.forEach { assertNotNull(it.drawable) }
        // Setting the page directly updates the counter at once, so it is asserted with no idling
        // in between.
        pager.currentItem = 0
        assertEquals("1/2", viewer.binding.textView.text.toString())
    }

    @Test
    fun downloadSavesTheShownImageToTheGallery() {
        val viewer = open(1, true)
        assertEquals(View.VISIBLE, viewer.binding.actionDownLoad.visibility)
        val gallery = ByteArrayOutputStream()
        // The gallery's first new picture (MediaStore row 1) gets the bytes.
        shadowOf(viewer.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery
        )
        viewer.binding.actionDownLoad.performClick()
        // Waits until at least as many bytes as the source file have arrived. The array compare
        // then checks that the bytes are exactly those of the shown file, unchanged.
        idleUntil { gallery.size() >= files[1].length() }
        assertArrayEquals(files[1].readBytes(), gallery.toByteArray())
    }
}
