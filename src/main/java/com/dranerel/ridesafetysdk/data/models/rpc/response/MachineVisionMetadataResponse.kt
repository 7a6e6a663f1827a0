package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the machine vision metadata: detected objects, execution times, events and settings
 */
@Serializable
data class MachineVisionMetadataResponse (
    @SerialName("objects") val objects: List<MachineVisionObjectResponse>?,
    @SerialName("exec_time") val executionTime: List<Float>?,
    @SerialName("events") val events: List<MachineVisionEventResponse>,
    @SerialName("settings") val settings: MachineVisionSettingsResponse?
)
