package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * An event notification: the event number, its type, when it happened and its status code.
 */
@Serializable
data class EventResponse(
    val number: Int,
    val type: Int,
    val timestamp: Long,
    val status: Int
)
