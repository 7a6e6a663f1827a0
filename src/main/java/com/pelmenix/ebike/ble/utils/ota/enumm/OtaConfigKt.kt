/*
 * Extension form of OtaConfig.fromDeviceType, callable on a nullable device type.
 */
@file:JvmName("OtaConfigKt")

package com.pelmenix.ebike.ble.utils.ota.enumm

import com.pelmenix.ebike.ble.bluetooth.enumm.BaseDeviceType

fun BaseDeviceType?.toOtaConfig(): OtaConfig? {
    return OtaConfig.fromDeviceType(this)
}
