package com.pelmenix.ebike.ble.bluetooth.service

/**
 * 配对取消异常
 */
class BlePeiduiCancelException : RuntimeException("Pairing Cancel")
