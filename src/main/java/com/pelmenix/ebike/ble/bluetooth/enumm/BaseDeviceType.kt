/*
 * Marker interface with no members, implemented by DisplayType and MotorType.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

interface BaseDeviceType
