package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * The camera clock: milliseconds since the epoch as text, and the zone id.
 */
@Serializable
data class DateTimeResponse(
    val time: String,
    val timeZone: String
)
