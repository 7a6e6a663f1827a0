/*
 * Base for TCL band messages, which sets their device type to TCL_BAND.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

abstract class TclBandMessage : AbsMessage() {
    override val type = DeviceType.TCL_BAND
}
