package com.pelmenix.ebike.ble.bluetooth.service

/**
 * 连接失败异常
 */
class BleConnectFailException : RuntimeException("Connect Fail")
