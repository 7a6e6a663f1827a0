package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response without min_height, thickness or colour still
 * decodes, and readers must handle null.
 */
@Serializable
/*
 * Internal DTO representing MachineVisionBarResponse for RPC response
 *
 * @property minHeight The minHeight used by the internal data model
 * @property thickness The thickness used by the internal data model
 * @property colour The colour used by the internal data model
 */
data class MachineVisionBarResponse(
    @SerialName("min_height") val minHeight: Int? = null,
    val thickness: List<Int>? = null,
    val colour: MachineVisionBarColourResponse? = null
)
