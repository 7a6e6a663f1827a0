package com.welranor.photo_hander.bean

import java.io.Serializable

/**
 * 选出的一个媒体：原文件与压缩后的文件（没压缩时为空）
 */
data class MediaSelectData(val mediaFile: MediaFile, var compressPath: String = "") : Serializable {

    /** 用的路径：压缩过的优先 */
    val path: String
        get() = compressPath.ifBlank { mediaFile.path }

    /** 原文件路径 */
    fun originPath(): String = mediaFile.path
}
