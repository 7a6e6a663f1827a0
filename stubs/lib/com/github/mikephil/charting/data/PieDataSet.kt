/*
 * Stand-in for MPAndroidChart's PieDataSet (not served by any registry here): the entries of one
 * pie chart with their label, colours and value formatter. Only the members the app uses.
 */
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter

open class PieDataSet(entries: List<PieEntry>?, var label: String?) {
    val entries: MutableList<PieEntry> = entries.orEmpty().toMutableList()

    var valueFormatter: ValueFormatter? = null

    val entryCount: Int get() = entries.size
}
