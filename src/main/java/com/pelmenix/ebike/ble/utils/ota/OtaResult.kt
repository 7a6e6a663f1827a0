/*
 * One upgrade event: component, status, optional error code, and progress defaulting to 0.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

data class OtaResult(val type: BikeType, val status: OtaStatus, val errorCode: Int? = null, val percent: Int = 0) {
    companion object
}
