/*
 * Receives the SDK device list and forwards it unchanged to devicesLiveData; failures are only
 * printed.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.welranor.utils.other.LogUtils

/**
 * 设备回调
 */
internal val deviceCall by lazy {
    MyCallback<List<Device>>(
        onFailure = {
            it.printStackTrace()
        },
        onSuccess = {
            if (isLog) LogUtils.d("摄像头: 当前设备11 $it")
            devicesLiveData.post(it)
        },
    )
}
