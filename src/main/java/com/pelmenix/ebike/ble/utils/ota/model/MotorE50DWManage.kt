package com.pelmenix.ebike.ble.utils.ota.model

import com.pelmenix.ebike.ble.bluetooth.enumm.MotorType
import com.pelmenix.ebike.ble.utils.ota.enumm.OtaConfig

/**
 * OTA manager for E50 DW motors
 */
class MotorE50DWManage(override val otaConfig: OtaConfig) : MotorOtaS20Manage(otaConfig) {

    /**
     * E50_GD motors: when the packet length is odd, the last byte is set to 0xFF
     */
    override fun padPostData(postData: ByteArray): ByteArray {
        // Only E50_GD motors with an odd-length packet are changed; the array is modified in place
        // and the same instance is returned, so callers see the change.
        if (deviceInfoData.motorInfo.type == MotorType.E50_GD && postData.size % 2 != 0) {
            // This replaces the final data byte rather than appending one, so the length stays
            // odd.
            postData[postData.size - 1] = 0xFF.toByte()
        }
        return postData
    }

    override suspend fun startOta() = super.startOta()

}
