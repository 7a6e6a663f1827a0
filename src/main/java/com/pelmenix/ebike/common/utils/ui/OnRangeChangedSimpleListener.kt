/*
 * Base listener with empty a and c callbacks, so subclasses only implement the remaining methods.
 */
package com.pelmenix.ebike.common.utils.ui

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

abstract class OnRangeChangedSimpleListener : OnRangeChangedListener {
    override fun a(view: RangeSeekBar, isLeft: Boolean) {
    }

    override fun c(view: RangeSeekBar, isLeft: Boolean) {
    }
}
