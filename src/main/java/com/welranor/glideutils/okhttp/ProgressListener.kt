/*
 * Reports an image download's bytes read, total bytes and completion.
 */
package com.welranor.glideutils.okhttp

/**
 * 图片下载进度
 */
interface ProgressListener {
    fun onProgress(url: String?, bytesRead: Long, totalBytes: Long, isDone: Boolean)
}
