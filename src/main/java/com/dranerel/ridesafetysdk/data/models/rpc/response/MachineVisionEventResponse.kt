package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys objID and class map to id and type. No field has a default, so a missing key fails
 * decoding.
 */
@Serializable
/*
 * Internal DTO representing MachineVisionEventResponse for RPC response
 *
 * @property id The id used by the internal data model
 * @property type The type used by the internal data model
 * @property level The level used by the internal data model
 */
data class MachineVisionEventResponse(
    @SerialName("objID") val id: Int,
    @SerialName("class") val type: Int,
    val level: Int
)
