/*
 * Holds a current date and the month's day strings.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonthResponse(
    val currentDate: String,
    @SerialName("dayList")
    val days: Set<String>
)
