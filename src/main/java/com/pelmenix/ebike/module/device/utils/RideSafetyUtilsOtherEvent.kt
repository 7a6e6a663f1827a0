/*
 * Holds RideSafetyEvent values that subCall maps from SDK Event notifications.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.module.device.utils.camera.RideSafetyEvent

internal val otherEvent by lazy { XLiveData<RideSafetyEvent>() } //其他事件
