package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding

/**
 * Requests dealers for the map's visible radius and corners, passing null when there is no visible
 * region, and discards the result.
 */
internal suspend fun loadDealersForVisibleRegion(
    activity: FindDealarsActivity,
    binding: MainActivityFindDealarsBinding,
) {
    activity.viewModel.getData(
        binding.mapView.visibleRadius(),
        binding.mapView.getVisibleRegion()?.getFormattedCorners()
    )
}
