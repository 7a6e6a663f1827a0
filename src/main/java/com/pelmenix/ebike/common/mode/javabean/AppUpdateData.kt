/*
 * Holds an app update description whose fields default to empty or zero, and opens its package
 * link through PelmenixUtils.
 */
package com.pelmenix.ebike.common.mode.javabean

import com.pelmenix.ebike.common.utils.other.PelmenixUtils

data class AppUpdateData(var currentVersion: String = ""
                         , var forceFlag: Int = 0
                         , var packageUrl: String = ""
                         , var isGooglePlay: Boolean = false
                         , var releaseNote: String = ""
                         , var targetVersion: String = ""
                         , var time: String = "") {
    /**
     * Passes packageUrl to openMarket when isGooglePlay is true and to openUrl otherwise, so one
     * field serves both a store entry and a plain link.
     */
    fun jump() {
        if (isGooglePlay) {
            PelmenixUtils.openMarket(packageUrl)
        } else {
            PelmenixUtils.openUrl(packageUrl)
        }
    }
}
