/*
 * Tags where a device value came from; USER marks manual entry.
 */
package com.pelmenix.ebike.ble.utils.ota

/**
 * 信息来源
 */
enum class DeviceInfoSource {
    DEFAULT,BLE,USER,HTTP_API
}
