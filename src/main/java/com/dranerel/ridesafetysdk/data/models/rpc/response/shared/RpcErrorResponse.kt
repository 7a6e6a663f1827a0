/*
 * Serializable error payload of an integer code and a message, carried by RpcNotification.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

import kotlinx.serialization.Serializable

@Serializable data class RpcErrorResponse(
    val code: Int,
    val message: String
)
