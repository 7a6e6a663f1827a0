/*
 * Reads and writes whole files, reporting write failures as false, and closes resources while
 * ignoring errors. readBytes does not catch anything, so its errors reach the caller.
 */
package com.welranor.utils.other.file

import java.io.Closeable
import java.io.File

/**
 * 文件读写
 */
object FileIOUtils {

    /** 写入文字，append 为 true 时追加 */
    fun writeText(file: File, text: String, append: Boolean): Boolean = writeBytes(file, text.toByteArray(), append)

    /** 写入字节，append 为 true 时追加 */
    fun writeBytes(file: File, bytes: ByteArray, append: Boolean): Boolean = runCatching {
        // Missing parent folders are created first. A relative file with no parent skips this
        // step.
        file.parentFile?.mkdirs()
        if (append) file.appendBytes(bytes) else file.writeBytes(bytes)
    }.isSuccess

    /** 读取全部字节 */
    fun readBytes(file: File): ByteArray = file.readBytes()

    /** 关闭，忽略异常 */
    fun closeQuietly(closeable: Closeable?) {
        runCatching { closeable?.close() }
    }
}
