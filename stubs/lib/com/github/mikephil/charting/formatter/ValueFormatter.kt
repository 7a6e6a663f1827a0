/*
 * Stand-in for MPAndroidChart's ValueFormatter (not served by any registry here): turns a chart
 * value into the text drawn for it. Only the members the app overrides.
 */
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.PieEntry

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getPieLabel(value: Float, pieEntry: PieEntry): String = getFormattedValue(value)
}
