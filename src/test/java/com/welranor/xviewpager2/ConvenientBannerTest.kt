/*
 * Checks the banner's auto turning. With three pages and a 1500 ms period, it moves one page per
 * period and goes from the last page back to the first. It stops once the period is set to 0. The
 * indicator's count matches the item count.
 */
package com.welranor.xviewpager2

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welranor.adapter.TestItemBinding
import com.welranor.adapter.recyclerview.common.CommonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvenientBannerTest {

    @Test
    fun turnsToTheNextPageEachPeriodAndWrapsAround() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = ConvenientBanner(activity)
        activity.setContentView(banner, FrameLayout.LayoutParams(400, 300))
        // Each page's text view fills its parent, so a page covers the whole 400 by 300 banner.
        banner.adapter = CommonAdapter<String>(activity, listOf("a", "b", "c"), TestItemBinding::class.java) { item ->
            binding<TestItemBinding>().text.apply {
                text = item
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        banner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        banner.layout(0, 0, 400, 300)
        assertEquals(3, banner.itemCount)
        assertEquals(3, banner.indicator!!.count)

        banner.setAutoTurningTime(1500)
        val looper = shadowOf(Looper.getMainLooper())
        // One period after turning starts, the banner is on page 1.
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals(1, banner.currentItem)
        // Two more periods pass: 1 goes to 2, then 2 wraps round to 0.
        looper.idleFor(Duration.ofMillis(3000))
        assertEquals(0, banner.currentItem)

        banner.setAutoTurningTime(0)
        // With the period set to 0, the page stays put for 3000 ms.
        looper.idleFor(Duration.ofMillis(3000))
        assertEquals(0, banner.currentItem)
    }
}
