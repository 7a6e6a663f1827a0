package com.welranor.okhttputils.http.download

/**
 * 一个下载任务
 *
 * @param fileName 保存的文件名，空时取回复或地址里的文件名（下载完成后为实际的文件名）
 */
class DownloadTask(
    var fileName: String = "",
    val url: String,
    val listener: DownloadTaskListener? = null
) {
    /** 已下载字节数 */
    @Volatile
    var completedSize: Long = 0

    /** 总字节数，未知时为 -1 */
    @Volatile
    var totalSize: Long = -1
}
