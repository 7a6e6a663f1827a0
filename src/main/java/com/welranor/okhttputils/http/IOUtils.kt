/*
 * Small file helpers that report success as a Boolean. A folder that already exists, or a file
 * that is already absent, counts as success, and close errors are swallowed.
 */
package com.welranor.okhttputils.http

import java.io.Closeable
import java.io.File

/**
 * 文件和流
 */
object IOUtils {

    /** 创建目录（含上级） */
    fun createFolder(folder: File): Boolean = folder.isDirectory || folder.mkdirs()

    /** 删除文件或目录 */
    fun delFileOrFolder(file: File): Boolean = !file.exists() || file.deleteRecursively()

    /** 关闭，忽略异常 */
    fun closeQuietly(closeable: Closeable?) {
        runCatching { closeable?.close() }
    }
}
