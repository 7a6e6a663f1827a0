package com.pelmenix.ebike.ble.bluetooth.enumm

/**
 * Code values start at -1 for the initial state; order reflects the connect life cycle.
 */
enum class BleConnectState(val code: Int) {

    //初始状态
    CONNECT_INIT(-1),

    //连接中
    CONNECT_PROCESS(0),

    //连接上
    CONNECT_SUCCESS(1),

    //连接失败
    CONNECT_ERROR(2),

    //连接超时
    CONNECT_TIMEOUT(3),

    //中途断开
    CONNECT_DISCONNECT(4)

}
