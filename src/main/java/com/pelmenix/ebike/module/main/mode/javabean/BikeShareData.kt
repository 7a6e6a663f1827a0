/*
 * Immutable value whose properties all default to an empty string, except assignDays, which
 * defaults to zero.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeShareData(
    val email: String = "",
    val expiredDate: String = "",
    val assignDays: Int = 0,
    val headImg: String = "",
    val remainingTime: String = "",
    val userId: String = ""
)
