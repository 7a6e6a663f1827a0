/*
 * Checks that pulling to refresh calls the listener once and sends paging back to the first page.
 * It then checks that a successful request stops the spinner and turns loading more off once the
 * current page reaches the page count.
 */
package com.welranor.xrecycleview

import android.app.Activity
import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperRecyclerViewTest {

    @Test
    fun pullToRefreshCallsTheListenerFromTheFirstPageAndPagingEndsOnTheLastPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = SuperRecyclerView(activity)
        activity.setContentView(list)
        // Given a fixed 400 by 800 size before refreshing, as it would have on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)

        var refreshes = 0
        list.setOnRefreshListener { refreshes++ }
        list.pageHelp.setPageInfo(3, 5)
        val refresh = list.refreshLayout as SuperGoogleRefreshLayout
        refresh.setRefreshing(true)
        // Runs what is queued on the main looper before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, refreshes)
        // Page 3 of 5 was set, yet the next page is 1: a refresh starts over from the first page.
        assertEquals(1, list.pageHelp.nextPage())

        list.pageHelp.setPageInfo(1, 2)
        list.pageHelpListener.onRequestSuccess()
        assertFalse(refresh.isRefreshing)
        assertTrue(list.recyclerView.hasMore)
        list.pageHelp.setPageInfo(2, 2)
        list.pageHelpListener.onRequestSuccess()
        // With page 2 of 2 there is nothing more to load.
        assertFalse(list.recyclerView.hasMore)
    }
}
