package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.ui.UiUtils

internal class FindDealarsPageOffsetListener(private val activity: FindDealarsActivity) :
    ((positionOffset: Int, positionOffsetPixels: Int) -> Unit) {
    override fun invoke(positionOffset: Int, positionOffsetPixels: Int) {
        // The pager follows the offset only while f0() holds, otherwise it returns to zero,
        // animated over 300 ms.
        UiUtils.r(
            activity.binding.viewPage,
            null,
            null,
            null,
            if (activity.listAdapter.f0()) -positionOffsetPixels
            else 0,
            300L,
            null
        )
    }
}
