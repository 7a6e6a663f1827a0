/*
 * Stores the camera position, then fetches dealers for the map's visible radius and corners and
 * hands them to showDealers. getData therefore always runs after the position is set.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding

internal suspend fun updateDealersForCamera(
    activity: FindDealarsActivity,
    position: MyCameraPosition,
    binding: MainActivityFindDealarsBinding,
) {
    activity.viewModel.setCameraPosition(position)
    activity.showDealers(
        activity.viewModel.getData(
            binding.mapView.visibleRadius(),
            binding.mapView.getVisibleRegion()?.getFormattedCorners()
        )
    )
}
