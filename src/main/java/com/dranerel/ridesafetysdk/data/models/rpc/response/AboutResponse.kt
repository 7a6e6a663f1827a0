/*
 * Decodes a JSON object with uppercase keys such as BT_MAC and SN into named string properties
 * using kotlinx serialization.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five properties lack defaults, so decoding fails when any of these keys is absent.
 */
@Serializable
data class AboutResponse(
    @SerialName("BT_MAC") val bluetoothMac: String,
    @SerialName("MODEL") val model: String,
    @SerialName("SN") val serialNumber: String,
    @SerialName("VERSION") val version: String,
    @SerialName("WIFI_MAC") val wifiMac: String
)
