/*
 * Decodes three float force thresholds from an RPC response; the serialized keys equal the
 * property names.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

@Serializable
data class ForceThresholdResponse(
    val crashSensor : Float,
    val normalBreakSensor: Float,
    val emergencyBreakSensor: Float
)
