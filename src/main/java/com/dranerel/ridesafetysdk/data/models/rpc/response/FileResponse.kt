package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * One file on the camera; type is the FileType code (101, 102, 103, 200).
 */
@Serializable
data class FileResponse(
    val name: String,
    val path: String,
    val size: Long,
    val time: Long,
    val duration: Long? = null,
    val type: Int
)
