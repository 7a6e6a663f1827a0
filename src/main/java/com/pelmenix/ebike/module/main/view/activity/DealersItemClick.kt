/*
 * Handles a tap on a dealer row by moving the pager to that row's position and hiding the bottom
 * sheet. The type, parent, view and data arguments are not used.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal class DealersItemClick(private val activity: FindDealarsActivity) : ((Int, ViewGroup, View, FindDealersData, Int) -> Unit) {
    override fun invoke(
        type: Int,
        parent: ViewGroup,
        view: View,
        data: FindDealersData,
        position: Int,
    ) {
        with(activity.binding) {
            // false jumps straight to the page with no scroll animation.
            viewPage.setCurrentItem(position, false)
            activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
