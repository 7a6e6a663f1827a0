/*
 * Every field except upgradeResult is nullable and defaults to null; upgradeResult defaults to
 * zero.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BleOtaPostResultData2(
    val versionId: String? = null,
    val versionGroupId: String? = null,
    val logId: String? = null,
    val upgradeResult: Int = 0,
    val startTime: Long? = null,
    val remark: String? = null
)
