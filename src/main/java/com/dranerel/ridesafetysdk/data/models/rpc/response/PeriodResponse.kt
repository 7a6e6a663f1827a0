/*
 * Decodes a response pairing a current date string with a list of files, read from the serialized
 * key fileList.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeriodResponse(
    val currentDate:String,
    @SerialName("fileList")
    val files:List<FileResponse>

)
