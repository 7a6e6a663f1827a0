/*
 * Opens each common dialog over the app's first screen and drives its views through the binding
 * each dialog exposes with getBinding(). It then checks which callback ran and whether the dialog
 * closed. Clicks post work to the main looper, so every step is followed by idle() before the
 * asserts.
 */
package com.pelmenix.ebike.common.dialog

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.common.databinding.CommonDialogInputBinding
import com.pelmenix.ebike.common.databinding.CommonDialogSelectListBinding
import com.pelmenix.ebike.common.databinding.CommonDialogTipsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The common dialogs other screens ask with, shown over the running app. */
@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {
    private lateinit var host: Activity

    /** The dialogs are shown over the app's first screen. */
    @Before
    fun start() {
        // AppDriver().launch() gives a running activity for the dialogs to attach to, and a new
        // one is started before each test.
        host = AppDriver().launch()
    }

    /**
     * Runs all main-looper tasks that are due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tipsDialogRunsOkOrCancelAndCloses() {
        var ok = 0
        var cancel = 0
        // Unlike the other two dialogs, TipsDialog gets no show() call here; the asserts after the
        // click find it closed.
        val dialog = TipsDialog(host, text = "Delete?", onCancel = { cancel++ }, onOk = { ok++ })
        idle()
        val binding = dialog.getBinding() as CommonDialogTipsBinding
        assertEquals("Delete?", binding.infoTv.text.toString())
        // actionUpdate counts as OK, since only ok goes up. The counters are shared with the
        // second dialog below, so its cancel must bring cancel to 1.
        binding.actionUpdate.performClick()
        idle()
        assertEquals(1, ok)
        assertEquals(0, cancel)
        assertFalse(dialog.isShowing)

        val second = TipsDialog(host, text = "Leave?", onCancel = { cancel++ }, onOk = { ok++ })
        idle()
        (second.getBinding() as CommonDialogTipsBinding).actionCancel.performClick()
        idle()
        assertEquals(1, cancel)
        assertFalse(second.isShowing)
    }

    @Test
    fun inputDialogRejectsBlankAndHandsOnTrimmedText() {
        var got: String? = null
        val dialog = InputDialog(host, title = "Name", emptyMsg = "Enter a name") { got = it }
        dialog.show()
        idle()
        val binding = dialog.getBinding() as CommonDialogInputBinding
        // Spaces alone count as blank. The callback stays unset, the dialog stays open and
        // emptyMsg is shown as a toast.
        binding.nameEt.setText("   ")
        binding.okView.performClick()
        idle()
        assertNull(got)
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast())
        // The app places its toasts in the middle of the screen.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
        assertTrue(dialog.isShowing)

        // 600 ms of looper time pass between the rejected click and the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Leading and trailing spaces are trimmed before the callback gets the text, and a valid
        // entry closes the dialog.
        binding.nameEt.setText("  ab ")
        binding.okView.performClick()
        idle()
        assertEquals("ab", got)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun selectListHandsOnTheTappedItem() {
        var picked: Any? = null
        val dialog = CommonSelectListDialog(
            host, "Unit", select = "km", datas = listOf("km", "mile"),
            onSelectChang = { picked = it }
        )
        dialog.show()
        idle()
        val list: RecyclerView = (dialog.getBinding() as CommonDialogSelectListBinding).recycleView
        // No layout pass happens on its own here, so the list is measured and laid out by hand at
        // 480 by 400. Without it, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 480, 400)
        idle()
        // Position 1 is "mile". Tapping it passes that item to onSelectChang and closes the
        // dialog, even though "km" was the current selection.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("mile", picked)
        assertFalse(dialog.isShowing)
    }
}
