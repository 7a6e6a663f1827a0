/*
 * Holds storage-info values decoded from an RPC response with kotlinx.serialization, mapping the
 * JSON keys event, normal, manual and picture onto four Int properties.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorageInfoResponse(
    @SerialName("event")
    val eventCount: Int,
    @SerialName("normal")
    val normalCount: Int,
    @SerialName("manual")
    val manualPercentage: Int,
    @SerialName("picture")
    val pictureCount: Int
)
