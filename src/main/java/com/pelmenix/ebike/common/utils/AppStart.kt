/*
 * Passes one call to ApiCommon.api.appStart to taskLaunch each time run is called.
 */
package com.pelmenix.ebike.common.utils

import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.common.mode.ApiCommon

object AppStart {

    fun run() {
        taskLaunch {
            ApiCommon.api.appStart()
        }
    }
}
