/*
 * Moves the camera, animated and at zoom 16, to the dealer's point when the map does not already
 * show it.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal suspend fun FindDealarsActivity.updateViewPagerMarker(
    binding: MainActivityFindDealarsBinding,
    data: FindDealersData
) {
    val mapView = binding.mapView
    // 确保地图中心点显示在地图中心
    if (!mapView.checkPointExist(data.gpsLatlng)) {
        // Unlike updatePageSelectedMarker, this touches no marker and does not set
        // selectionPending.
        mapView.moveCamera(data.gpsLatlng, true, zoom = 16f)
    }

}
