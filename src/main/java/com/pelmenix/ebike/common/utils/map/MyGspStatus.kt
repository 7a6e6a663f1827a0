package com.pelmenix.ebike.common.utils.map

import java.io.Serializable

/**
 * Satellite counts, total and used in the fix; both start at zero.
 */
data class MyGspStatus(
    var satelliteCount: Int = 0,
    var satelliteCountUsedInFix: Int = 0,
) : Serializable
