/*
 * Stores restoreData on the RidingManage and appends its GPS points to manage.gpsList.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

private class SetRestoreDataTask(
    private val manage: RidingManage,
    private val restoreData: RidingRestoreData
) {
    suspend fun run(): Boolean {
        manage.restoreData = restoreData
        // This returns addAll's result, so it is false when nothing was added, as with an empty
        // restored gpsList.
        return manage.gpsList.addAll(manage.restoreData.gpsList)
    }
}
