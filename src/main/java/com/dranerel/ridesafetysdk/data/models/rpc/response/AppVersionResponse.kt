package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponse(
    @SerialName("appId") val appIdentifier: String,
    @SerialName("appVersion") val appVersion: Int
)
