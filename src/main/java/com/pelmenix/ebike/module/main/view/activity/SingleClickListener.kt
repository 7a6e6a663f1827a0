/*
 * A click listener that collapses the activity's bottom sheet. For positive delayMillis, it keeps
 * view unclickable until ClickReenabler runs after that delay.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SingleClickListener(
    private val delayMillis: Long,
    private val view: View,
    private val activity: FindDealarsActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Zero or negative delayMillis skips both the disable step and the delayed re-enable.
        if (delayMillis > 0) {
            view.isClickable = false
        }
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (delayMillis > 0) {
            view.postDelayed(ClickReenabler(view), delayMillis)
        }
    }
}
