/*
 * Holds a machine vision alert decoded from JSON, with three severity levels and situational
 * logic, any of which may be absent.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when any of the four keys is missing from the payload.
 */
@Serializable
data class MachineVisionAlertResponse(
    @SerialName("Low") val low: MachineVisionAlertSpatialResponse? = null,
    @SerialName("Med") val medium: MachineVisionAlertSpatialResponse? = null,
    @SerialName("High") val high: MachineVisionAlertSpatialResponse? = null,

    @SerialName("Situational_logic") val situational: MachineVisionSituationalLogicResponse? = null
)
