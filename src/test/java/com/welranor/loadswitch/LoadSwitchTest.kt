/*
 * Checks LoadSwitch wrapped around a content view. showEmpty hides the content as INVISIBLE and
 * shows an empty view with the given title; showError swaps that for an error view with a retry
 * button; showContent brings the content back. Taps on the empty view and on the retry button
 * reach OnLoadSwitchClick with the same ContextData that was shown.
 */
package com.welranor.loadswitch

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelmenix.ebike.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadSwitchTest {

    @Test
    fun showsEmptyAndErrorStatesAndRoutesTheirClicks() {
        // LoadSwitch is given the application before any wrap.
        LoadSwitch.init(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = FrameLayout(activity)
        val content = TextView(activity)
        page.addView(content)
        activity.setContentView(page)

        val emptyClicks = ArrayList<ContextData>()
        val retryClicks = ArrayList<ContextData>()
        val service = LoadSwitch().useDefaultLayouts().wrap(content, object : OnLoadSwitchClick {
            override fun onEmptyClick(data: ContextData) {
                emptyClicks.add(data)
            }

            override fun onLoadData(data: ContextData) {
                retryClicks.add(data)
            }
        })
        assertTrue(service.isShowingContent())

        // An empty buttonText makes the loadSwitchReSet button GONE; a tap on the title's
        // container then goes to onEmptyClick.
        val empty = ContextData("No rides", buttonText = "")
        service.showEmpty(empty)
        assertFalse(service.isShowingContent())
        assertEquals(View.INVISIBLE, content.visibility)
        val emptyTitle = activity.findViewById<TextView>(R.id.loadSwitchTitle)!!
        assertEquals("No rides", emptyTitle.text.toString())
        assertEquals(View.GONE, (emptyTitle.parent as View).findViewById<View>(R.id.loadSwitchReSet)!!.visibility)
        (emptyTitle.parent as View).performClick()
        assertEquals(listOf(empty), emptyClicks)

        val error = ContextData("Server error", 500, R.drawable.material_service_error)
        service.showError(error)
        assertTrue(service.isNotShowingContent())
        assertEquals(View.GONE, (emptyTitle.parent as View).visibility)
        // The error view is taken as the third child of the content's parent, after the content
        // and the empty view.
        val errorView = (content.parent as FrameLayout).getChildAt(2)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals("Server error", errorView.findViewById<TextView>(R.id.loadSwitchTitle)!!.text.toString())
        val retry = errorView.findViewById<TextView>(R.id.loadSwitchReSet)!!
        // No button text was given for the error, so the button shows "Retry".
        assertEquals("Retry", retry.text.toString())
        retry.performClick()
        assertEquals(listOf(error), retryClicks)

        service.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, errorView.visibility)
    }
}
