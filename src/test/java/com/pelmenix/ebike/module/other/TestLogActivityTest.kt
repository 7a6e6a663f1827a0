/*
 * Opens the test panel and follows its ceshiButton2 to the log page. The test then writes a test
 * log line and checks that the page's list grows by exactly one row, whose text contains the
 * logged message.
 */
package com.pelmenix.ebike.module.other

import android.content.Intent
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.other.databinding.OtherItemLogBinding
import com.pelmenix.ebike.module.other.view.TestActivity
import com.pelmenix.ebike.module.other.view.TestLogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * The test panel's log page: a log written while it is open shows up in its list.
 */
@RunWith(RobolectricTestRunner::class)
class TestLogActivityTest {
    @Test
    fun logWrittenWhileOpenIsListed() {
        val driver = AppDriver()
        val panel = driver.start(Intent(driver.app, TestActivity::class.java)) as TestActivity
        panel.binding.ceshiButton2.performClick()
        val page = driver.run(Duration.ofSeconds(1))
        assertTrue(page is TestLogActivity)
        val list = (page as TestLogActivity).binding.recyclerView
        // Counts the rows already listed, so any lines logged during start-up don't disturb the
        // count.
        val before = list.adapter!!.itemCount

        LogConfig.testLog()
        driver.run(Duration.ofMillis(500))
        assertEquals(before + 1, list.adapter!!.itemCount)
        // Measuring and laying the list out at 480x800 makes the RecyclerView bind its rows;
        // before that, findViewHolderForAdapterPosition finds nothing. The new row sits at index
        // before, the last one.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        val last = list.findViewHolderForAdapterPosition(before)!!.itemView
        assertTrue(OtherItemLogBinding.bind(last).logText.text.contains("test: 测试日志"))
    }
}
