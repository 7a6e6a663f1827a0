/*
 * Carries an app-install status decoded from an RPC response.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstallAppStatusResponse(
    @SerialName("result")
    val status: Int,
    @SerialName("apkName")
    val filename: String
)
