/*
 * Serializable request model holding optional low, medium and high bar colours, each as a list of
 * integers.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields are serialized under the keys "Low", "Med" and "High", not their property names.
 */
@Serializable
data class MachineVisionBarColourRequest(
    @SerialName("Low")  val low:     List<Int>? = null,
    @SerialName("Med")  val medium:  List<Int>? = null,
    @SerialName("High") val high:    List<Int>? = null
)
