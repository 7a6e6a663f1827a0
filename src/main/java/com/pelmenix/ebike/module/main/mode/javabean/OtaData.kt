/*
 * Holds a numeric status, 0 by default, and an optional list of upgrade versions.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class OtaData(
        var status: Int = 0,
        var upgradeVersions: List<UpgradeVersionData>? = null
)
