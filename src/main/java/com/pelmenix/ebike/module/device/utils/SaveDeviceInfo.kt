/*
 * Saves a BleDevice as the front or rear TPMS device on the IO dispatcher. The device goes into
 * DeviceTpmsManage's cache and is also stored as JSON under that side's key.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.gson.GsonHelper
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.libcore.constant.SpKey

/**
 * 异步保存设备信息
 */
internal suspend fun saveDeviceInfo(isFront: Boolean, address: BleDevice): Boolean {
    return saveDeviceInfoIo {
        if (isFront) {
            DeviceTpmsManage.setCachedFrontDevice(address)
            StoreUtils.putString(
                SpKey.deviceTpmsFrontKey, GsonHelper.getGson().toJson(address), "default"
            )
        } else {
            DeviceTpmsManage.setCachedRearDevice(address)
            StoreUtils.putString(
                SpKey.deviceTpmsRearKey, GsonHelper.getGson().toJson(address), "default"
            )
        }
        // The block returns true once both writes for the chosen side have run.
        true
    }
}
