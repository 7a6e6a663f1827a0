/*
 * Drives the toolbar inside a real activity. It checks the title text and a back button that stays
 * hidden until an activity is attached, then finishes that activity when clicked. It checks that
 * actions report their index in the order they were added. It also checks that the laid-out title
 * stays between the back button and the actions.
 */
package com.welranor.supertoobar

import android.app.Activity
import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperToolBarTest {

    @Test
    fun showsTitleBackAndActionsWithTheirIndex() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = SuperToolBar(activity)
        activity.setContentView(bar)
        bar.setTitleText("Settings")
        assertEquals("Settings", bar.titleView.text.toString())
        assertEquals(View.GONE, bar.backButton.visibility)

        val clicks = ArrayList<Int>()
        bar.addAction(TextAction(bar, "Save").onActionClick { index, _ -> clicks.add(index) })
        // Share is the second action added, so its index is 1. With a 1000 ms click interval, the
        // second click right after the first is dropped, which is why clicks ends as [1, 0].
        val share = ImageAction(bar, android.R.drawable.ic_menu_share).onActionClick { index, _ -> clicks.add(index) }.setClickInterval(1000)
        bar.addAction(share)
        assertEquals(2, bar.actionCount)
        share.view.performClick()
        share.view.performClick()
        bar.getAction(0).view.performClick()
        assertEquals(listOf(1, 0), clicks)

        bar.setBack(activity)
        assertEquals(View.VISIBLE, bar.backButton.visibility)
        bar.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Native graphics mode measures real text widths, so the long action labels take up real room.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun titleKeepsClearOfBackAndActions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = SuperToolBar(activity)
        activity.setContentView(bar)
        bar.setBack(activity)
        bar.setTitleText("Mock location app")
        listOf("清除", "永久设置", "本次设置").forEach { bar.addAction(TextAction(bar, it)) }
        // The width is 320 dp converted to pixels. A height spec of 0 is UNSPECIFIED, so the bar
        // chooses its own height.
        bar.measure(View.MeasureSpec.makeMeasureSpec((320 * bar.resources.displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY), 0)
        bar.layout(0, 0, bar.measuredWidth, bar.measuredHeight)
        assertTrue(bar.centerLayout.left >= bar.backButton.right)
        assertTrue(bar.centerLayout.right <= bar.actionLayout.left)
    }
}
