/*
 * Requires a status; errorCode and msg default to null, and percent defaults to zero.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class OtaBleResult(
    val status: OtaBleResultType,
    val errorCode: Int? = null,
    val percent: Int = 0,
    val msg: String? = null
)
