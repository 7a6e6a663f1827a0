/*
 * Serializable view data holding a mode code and bar details, both nullable.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

@Serializable
data class MachineVisionViewResponse(
    val mode: Int?,
    val bar: MachineVisionBarResponse?
)
