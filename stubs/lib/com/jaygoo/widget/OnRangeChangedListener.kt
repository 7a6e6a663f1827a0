/*
 * Stand-in for jaygoo RangeSeekBar's OnRangeChangedListener (not served by any registry here):
 * told when the range changes, and when the user starts (a) and stops (c) dragging a thumb.
 */
package com.jaygoo.widget

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    /** The user started dragging the left (isLeft) or right thumb. */
    fun a(view: RangeSeekBar, isLeft: Boolean)

    /** The user stopped dragging the left (isLeft) or right thumb. */
    fun c(view: RangeSeekBar, isLeft: Boolean)
}
