/*
 * Recognises DIZO watches by advertised name and otherwise keeps the generic behaviour of this
 * device group, asking for no service UUIDs.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import java.util.UUID

class BleDizoWatchGattCallback : AbsBleOtherGattCallback() {

    companion object : BLeBaseFilter {
        override fun matchesDevice(
            bleDevice: BleDevice
        ): Boolean {
            // matches requires the whole name to fit, so any name starting with DIZO passes,
            // case-sensitive: "DIZO Watch" matches, "dizo" does not.
            return Regex("""^DIZO.*""").matches(
                bleDevice.name
            )
        }

        override fun getServiceUuids(): List<UUID> {
            return emptyList()
        }
    }
}
