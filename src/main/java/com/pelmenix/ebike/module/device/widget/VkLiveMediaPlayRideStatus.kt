/*
 * Syncs the live player's ride widgets with state read from the home service and RideSafetyUtils.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View
import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils

/**
 * 刷新骑行状态
 */
internal suspend fun VkLiveMediaPlay.refreshRideStatus() {
    // Shown only when homeService() exists and reports riding; a null service hides it.
    binding.lichengCV.visibility =
        if (RouterManage.homeService()?.isRiding() == true) View.VISIBLE else View.GONE
    // A missing service or NaN speed falls back to 0f before conversion and formatting.
    binding.lichengText.text =
        (RouterManage.homeService()?.getSpeed()?.takeUnless { it.isNaN() } ?: 0f).convertDistance().formatNumber()
    onCameraStateChanged(RideSafetyUtils.getCameraState())
    binding.lightIv.isSelected = RideSafetyUtils.isLightOn()
    videoFormat = RideSafetyUtils.getVideoFormat()
}
