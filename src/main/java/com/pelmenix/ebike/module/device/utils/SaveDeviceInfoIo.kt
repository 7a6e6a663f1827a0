/*
 * Runs a suspend block that returns a Boolean on Dispatchers.IO and returns its result.
 */
package com.pelmenix.ebike.module.device.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun saveDeviceInfoIo(
    crossinline block: suspend () -> Boolean,
): Boolean = withContext(Dispatchers.IO) {
    block()
}
