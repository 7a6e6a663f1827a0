/*
 * Names two command protocols, CAN and UART, each given an integer.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

enum class CmdProtocol(code:Int){
    CAN(0), UART(1)

    ;

    companion object
}
