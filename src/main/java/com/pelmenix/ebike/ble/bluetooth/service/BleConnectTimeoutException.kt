package com.pelmenix.ebike.ble.bluetooth.service

/**
 * 连接超时异常
 */
class BleConnectTimeoutException : RuntimeException("Timeout")
