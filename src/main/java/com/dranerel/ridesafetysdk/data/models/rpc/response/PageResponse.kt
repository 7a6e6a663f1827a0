/*
 * One page of a paged file listing: the current page, the page count and that page's files.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageResponse(
    @SerialName("currentPage")
    val currentPage: Int,
    @SerialName("pageNum")
    val pageCount: Int,
    @SerialName("fileList")
    val files: List<FileResponse>
)
