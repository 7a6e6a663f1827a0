/*
 * Carries a status, an optional error code and a percent that defaults to zero.
 */
package com.pelmenix.ebike.module.main.viewmodel

data class OtaBleResult(
    val status: Int,
    val errorCode: Int? = null,
    val percent: Int = 0
)
