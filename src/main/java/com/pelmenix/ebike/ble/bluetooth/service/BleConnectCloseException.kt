package com.pelmenix.ebike.ble.bluetooth.service

/**
 * 连接关闭异常
 */
class BleConnectCloseException : RuntimeException("Connect Close")
