/*
 * Location payload built from the last known GPS fix. createBle produces it only for the
 * connected, ready BLE device, while create produces it unconditionally.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

data class LocPostData(
    val bleStatus: Int = 0,
    val gpsLongitude: Double? = null,
    val gpsLatitude: Double? = null,
) {
    companion object {
        fun createBle(address: String?): LocPostData? {
            // Returns null when the address differs from the current service address or the link
            // is not ready. A null address matches when no service exists.
            return if (address == BleManager.get().currentService?.address && BleManager.get().isReady()) {
                LocPostData(
                    bleStatus = 1,
                    gpsLongitude = LocationUtils.lastLocation?.longitude,
                    gpsLatitude = LocationUtils.lastLocation?.latitude
                )
            } else null
        }

        /**
         * Sets bleStatus to 1 without checking BLE, and the coordinates stay null when no fix is
         * known.
         */
        fun create(): LocPostData {
            return LocPostData(
                bleStatus = 1,
                gpsLongitude = LocationUtils.lastLocation?.longitude,
                gpsLatitude = LocationUtils.lastLocation?.latitude
            )
        }
    }
}
