package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.ui.UiUtils

internal class FindDealarsPageOffsetListener(private val activity: FindDealarsActivity) :
    ((Int, Int) -> Unit) {
    override fun invoke(positionOffset: Int, positionOffsetPixels: Int) {
        // The pager follows the offset only while the list is empty, otherwise it returns to zero,
        // animated over 300 ms.
        UiUtils.setMargin(
            activity.binding.viewPage,
            null,
            null,
            null,
            if (activity.listAdapter.isEmpty()) -positionOffsetPixels
            else 0,
            300L,
            null
        )
    }
}
