package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Machine vision settings sent as the app data payload; keys mirror MachineVisionSettingsResponse
 * and unset (null) sections are left out.
 */
@Serializable
internal data class MachineVisionSettingsRequest(
    val view: MachineVisionViewRequest? = null,
    val alert: MachineVisionAlertRequest? = null,
    val metadata: Int? = null,
    @SerialName("SRA") val operatingMode: Int? = null,
    @SerialName("camera_height") val cameraHeight: Int? = null,
)
