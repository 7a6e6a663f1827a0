package com.welranor.utils.other.file

import java.io.Closeable
import java.io.File

/**
 * 文件读写
 */
object FileIOUtils {

    /** 写入文字，append 为 true 时追加 */
    fun k(file: File, text: String, append: Boolean): Boolean = h(file, text.toByteArray(), append)

    /** 写入字节，append 为 true 时追加 */
    fun h(file: File, bytes: ByteArray, append: Boolean): Boolean = runCatching {
        file.parentFile?.mkdirs()
        if (append) file.appendBytes(bytes) else file.writeBytes(bytes)
    }.isSuccess

    /** 读取全部字节 */
    fun g(file: File): ByteArray = file.readBytes()

    /** 关闭，忽略异常 */
    fun a(closeable: Closeable?) {
        runCatching { closeable?.close() }
    }
}
