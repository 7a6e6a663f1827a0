/*
 * Toggles the light by reading the stored state, writing its opposite through setLightOn, and
 * showing the returned value as lightIv's selected state.
 */
package com.pelmenix.ebike.module.device.widget

import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveMdeiaplayContBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils

/**
 * 同步 灯光 图标
 */
internal suspend inline fun syncLightIcon(binding: DeviceViewLiveMdeiaplayContBinding) {
    //灯光 控制
    val lightIv = binding.lightIv
    //灯光 控制点击：切换开关状态
    val newDataAsync = RideSafetyUtils.setLightOn(!RideSafetyUtils.readLightOn())
    // The icon follows the value returned by setLightOn, not the requested one.
    if (lightIv.isSelected != newDataAsync) {
        lightIv.isSelected = newDataAsync
    }
}
