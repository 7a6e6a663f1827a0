/*
 * Stand-in for jaygoo RangeSeekBar's SeekBar (not served by any registry here): one thumb of a
 * RangeSeekBar, holding its value and the format of the value shown above it.
 */
package com.jaygoo.widget

import java.text.DecimalFormat

class SeekBar internal constructor(val rangeSeekBar: RangeSeekBar, val isLeft: Boolean) {
    /** Where the thumb stands, from minProgress to maxProgress of its bar. */
    var progress: Float = 0f
        internal set

    var indicatorTextDecimalFormat: DecimalFormat = DecimalFormat("0")

    /** The text shown for the thumb's value. */
    val indicatorText: String get() = indicatorTextDecimalFormat.format(progress)
}
