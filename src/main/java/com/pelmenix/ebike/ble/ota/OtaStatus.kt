/*
 * Lists the stages an over-the-air update reports through OtaResult status.
 */
package com.pelmenix.ebike.ble.ota

enum class OtaStatus {
    OTA_INIT,
    OTA_UPDATE,
    OTA_SUCCESS,
    OTA_FAIL,
    OTA_START,
    OTA_STOP
}
