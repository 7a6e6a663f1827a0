/*
 * Screens a firmware file before an update: on the IO dispatcher it rejects a null file, a file
 * reported at 10 MiB or more, and a file whose first byte is not a colon, and it prints any
 * exception and treats it as a failed check.
 */
package com.pelmenix.ebike.ble.ota

import com.welranor.utils.other.coroutines.ioDispatcher
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.withContext

object OtaUtils {

    //检查Hex文件是否符合要求
    suspend fun checkFileHex(file: File?): Boolean {
        file ?: return false
        // Runs the file reads on ioDispatcher() instead of the caller's context.
        return withContext(ioDispatcher()) {
            //读取文件，校验头
            //文件以 : 号开始，大小不超过 10 * 1024 * 1024
            runCatching {
                val ins = FileInputStream(file)
                // available() is used as the file size, so 10 * 1024 * 1024 = 10485760 bytes or
                // more fails.
                val checkResult = if (ins.available() >= 10 * 1024 * 1024) {
                    //文件过大
                    ins.close()
                    false
                } else {
                    //读取文件，校验头
                    val byte = ByteArray(1)
                    ins.read(byte)
                    //关闭文件
                    ins.close()
                    // An empty file leaves the buffer byte at zero, so the comparison fails.
                    String(byte) == ":"
                }
                checkResult
            }.onFailure {
                it.printStackTrace()
            }.getOrDefault(false)
        }
    }
}
