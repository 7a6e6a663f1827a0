/*
 * Supplies a new DeviceTpmsManage each time it is invoked.
 */
package com.pelmenix.ebike.module.device.utils

internal val InstanceFactory : () -> DeviceTpmsManage = { DeviceTpmsManage() }
