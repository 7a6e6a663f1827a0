/*
 * Runs a suspending GPS point loader on the IO dispatcher and returns its list.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.common.utils.map.MyLatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runGpsPoints(block: suspend () -> List<MyLatLng>): List<MyLatLng> {
    // 在 IO 线程执行
    return withContext(Dispatchers.IO) {
        block()
    }
}
