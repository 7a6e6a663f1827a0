/*
 * Keeps bottomContentRoot's margin in step with the bottom sheet. The margin is minus its height
 * while the sheet is expanded or collapsed and zero when it is hidden. While the sheet slides far
 * enough down, the margin blends linearly between those two values.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

class FindDealarsBottomSheetCallback(private val activity: FindDealarsActivity) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        LogUtils.d("slideOffset $slideOffset")
        // Offsets above -0.446 leave the margin as the last state change set it.
        if (slideOffset < 0 && slideOffset <= -0.446) {
            // This maps -0.446..-1 onto 0..1. At -0.723 offset is 0.5, so the margin is -(h -
            // h*0.5) = -h/2. At -0.446 it is -h, and at -1 it is 0.
            val offset = ((abs(slideOffset) - 0.446) / 0.554).toFloat()
            activity.binding.bottomContentRoot.run {
                activity.binding.bottomContentRoot.height -
                        activity.binding.bottomContentRoot.height * offset
            }.toInt().run {
                -this
            }.run {
                UiUtils.setMargin(activity.binding.bottomContentRoot, null, null, null, this, 0L, null)
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                UiUtils.setMargin(
                    activity.binding.bottomContentRoot,
                    null,
                    null,
                    null,
                    -activity.binding.bottomContentRoot.height,
                    0L,
                    null
                )
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                UiUtils.setMargin(activity.binding.bottomContentRoot, null, null, null, 0, 0L, null)
            }
        }
    }
}
