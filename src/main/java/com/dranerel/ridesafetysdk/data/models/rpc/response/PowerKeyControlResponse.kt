/*
 * Decodes a response holding one string value per power key action: single click, double click, a
 * 2–5 second press, and a press over 5 seconds.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys differ from the property names: singleClick reads signalClick, and the press
 * fields read press2To5Sec and pressMoreThan5Sec.
 */
@Serializable
data class PowerKeyControlResponse(
    @SerialName("signalClick")
    val singleClick:String,
    val doubleClick:String,
    @SerialName("press2To5Sec")
    val press2To5seconds:String,
    @SerialName("pressMoreThan5Sec")
    val pressMoreThan5seconds:String
)
