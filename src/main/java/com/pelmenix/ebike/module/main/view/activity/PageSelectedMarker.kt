/*
 * Adds or updates the marker for the dealer on the shown page using a selected bitmap at zIndex 2.
 * It then moves the camera to that point if the map does not show it, unless a programmatic
 * selection is already pending.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal suspend fun FindDealarsActivity.updatePageSelectedMarker(
    binding: MainActivityFindDealarsBinding,
    data: FindDealersData
) {
    val mapView = binding.mapView
    // type0() picks the bitmap, and any value outside selectedMarkerBitmaps falls back to entry 0;
    // for example, 5 with two bitmaps uses entry 0.
    mapView.addOrUpdateMarker(data.dealersId, data, data.gpsLatlng, selectedMarkerBitmaps[data.type0()
    .takeIf { it in selectedMarkerBitmaps.indices } ?: 0], draggable = false, zIndex = 2f)
    // 确保地图中心点显示在地图中心
    if (selectionPending && programmaticScroll) {
        return
    }
    if (!mapView.checkPointExist(data.gpsLatlng)) {
        // Set before the animated move; while programmaticScroll is also true, later calls return
        // early.
        selectionPending = true
        mapView.moveCamera(data.gpsLatlng, true)
    }
}
