package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply of an app on the camera: its package name and its own JSON payload as text.
 */
@Serializable
data class AppDataResponse(
    @SerialName("appId") val appIdentifier: String,
    @SerialName("appData") val appResponse: String
)
