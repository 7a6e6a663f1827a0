/*
 * Holds each device list that deviceCall posts from the SDK.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.welranor.livedatabus.XLiveData

internal val devicesLiveData by lazy { XLiveData<List<Device>>() }
