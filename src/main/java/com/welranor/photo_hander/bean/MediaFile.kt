package com.welranor.photo_hander.bean

import java.io.Serializable

/**
 * 一个媒体文件：路径与大小（字节，未知时为 -1）
 */
data class MediaFile(val path: String, val size: Long = -1, val mimeType: String = "image/*") : Serializable
