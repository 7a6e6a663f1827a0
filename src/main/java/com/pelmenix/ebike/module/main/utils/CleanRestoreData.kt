/*
 * Suspending helper that clears the saved riding restore data via RidingRestoreData.clean.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

internal suspend fun cleanRestoreData() {
    RidingRestoreData.clean()
}
