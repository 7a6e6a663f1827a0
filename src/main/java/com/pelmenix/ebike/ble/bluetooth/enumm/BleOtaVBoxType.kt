/*
 * Pairs each of two transfer-mode types with an integer code.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import java.io.Serializable

enum class BleOtaVBoxType(val code:Int):Serializable {
    VBOX20(1),        //传输模式类型
    VBOX50(2),        //传输模式类型
    ;

    companion object
}
