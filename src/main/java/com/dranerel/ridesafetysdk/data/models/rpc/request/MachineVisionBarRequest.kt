package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The risk bar: minimum height, width as [minimum, maximum] ("thickness") and colours.
 */
@Serializable
data class MachineVisionBarRequest(
    @SerialName("min_height") val minimumHeight: Int? = null,
    @SerialName("thickness") val width: List<Int>? = null,
    val colour: MachineVisionBarColourRequest? = null,
)
