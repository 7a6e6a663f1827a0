/*
 * Groups optional low, medium and high spatial alert settings with situational logic, serialized
 * under the keys Low, Med, High and Situational_logic.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any key is absent.
 */
@Serializable
internal data class MachineVisionAlertRequest(
    @SerialName("Low") val low: MachineVisionAlertSpatialRequest? = null,
    @SerialName("Med") val medium: MachineVisionAlertSpatialRequest? = null,
    @SerialName("High") val high: MachineVisionAlertSpatialRequest? = null,
    @SerialName("Situational_logic") val situational: MachineVisionSituationalLogicRequest? = null,
)
