package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One detected object; every key is required, since a missing or null field fails decoding.
 */
@Serializable
class MachineVisionObjectResponse (
    @SerialName("ID") val id: Int, // The ID of the object detected
    @SerialName("type") val type: Int, // The classification type of the object
    @SerialName("bbox") val boundingBox: List<Int>, // The bounding box around the object
    @SerialName("time") val time: Float,
    @SerialName("distance") val distance: Float,
    @SerialName("speed") val speed: Float,
)
