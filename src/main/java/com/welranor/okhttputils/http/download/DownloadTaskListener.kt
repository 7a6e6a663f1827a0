/*
 * Declares the four download events a DownloadManager caller receives: start, progress with a
 * percentage, success with the saved file, and failure with an integer code; the adapter's empty
 * bodies let a caller override only the events it needs.
 */
package com.welranor.okhttputils.http.download

import java.io.File

/**
 * 下载任务的回调（主线程）
 */
interface DownloadTaskListener {
    fun onStart(downloadTask: DownloadTask)

    fun onDownloading(downloadTask: DownloadTask, completedSize: Long, totalSize: Long, percent: Double)

    fun onDownloadSuccess(downloadTask: DownloadTask, file: File)

    /** 失败，errorCode 为 HTTP 状态码或 [com.welranor.okhttputils.http.response.HttpErrorCode] 的错误码 */
    fun onError(downloadTask: DownloadTask, errorCode: Int)
}

/**
 * 下载回调的空实现，只重写需要的
 */
open class DownloadTaskListenerAdapter : DownloadTaskListener {
    override fun onStart(downloadTask: DownloadTask) {}

    override fun onDownloading(downloadTask: DownloadTask, completedSize: Long, totalSize: Long, percent: Double) {}

    override fun onDownloadSuccess(downloadTask: DownloadTask, file: File) {}

    override fun onError(downloadTask: DownloadTask, errorCode: Int) {}
}
