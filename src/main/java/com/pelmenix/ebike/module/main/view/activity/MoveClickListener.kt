/*
 * A click listener that asks the map to start a MOVE_ONE location request. When delayMillis is
 * positive, it blocks further clicks on view until MoveClickReenabler runs after that delay.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding

internal class MoveClickListener(
    private val delayMillis: Long,
    private val view: View,
    private val binding: MainActivityFindDealarsBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // With zero or negative delayMillis the view is never disabled, so repeated taps each
        // start a location request.
        if (delayMillis > 0) {
            view.isClickable = false
        }
        binding.mapView.startLocation(MapLocationType.MOVE_ONE)
        if (delayMillis > 0) {
            view.postDelayed(MoveClickReenabler(view), delayMillis)
        }
    }
}
