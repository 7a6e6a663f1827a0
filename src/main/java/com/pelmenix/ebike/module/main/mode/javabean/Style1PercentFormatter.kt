/*
 * Formats chart values as percentages for MPAndroidChart: a pie label goes through
 * getFormattedValue, which formats the value with formatNumber at zero decimals and adds " %".
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatNumber
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class Style1PercentFormatter : ValueFormatter() {
    override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
        return this.getFormattedValue(value)
    }

    override fun getFormattedValue(value: Float): String {
        return value.formatNumber(0) + " %"
    }
}
