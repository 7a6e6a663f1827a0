/*
 * Checks that tapping a tab of AHBottomNavigation always calls the OnTabSelectedListener with the
 * position and whether that tab was already selected. The tab becomes current only when the
 * listener returns true. Children are tapped by index, taking child i as tab i; the string and
 * drawable only serve to build the three items.
 */
package com.welranor.bottomnavigation

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.pelmenix.ebike.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AHBottomNavigationTest {

    @Test
    fun tappingATabAsksTheListenerAndSelectsOnlyWhenAllowed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val nav = AHBottomNavigation(activity)
        activity.setContentView(nav)
        repeat(3) { nav.addItem(AHBottomNavigationItem.Builder(R.string.loadswitch_retry, R.drawable.stb_ic_back).build()) }
        val calls = ArrayList<Pair<Int, Boolean>>()
        var allow = true
        nav.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
            override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                calls.add(position to wasSelected)
                return allow
            }
        })

        (nav.getChildAt(2) as ViewGroup).performClick()
        assertEquals(listOf(2 to false), calls)
        assertEquals(2, nav.getCurrentItem())

        nav.getChildAt(2).performClick()
        assertEquals(2 to true, calls.last())

        // While the listener refuses, a tap on tab 1 is still reported, but tab 2 stays current.
        allow = false
        nav.getChildAt(1).performClick()
        assertEquals(1 to false, calls.last())
        assertEquals(2, nav.getCurrentItem())
    }
}
