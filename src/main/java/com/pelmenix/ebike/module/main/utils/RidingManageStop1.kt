/*
 * Suspending wrapper that empties RidingRestoreData via its clean() call.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

//取消缓存
private suspend fun ridingStopClean() {
    RidingRestoreData.clean()
}
