/*
 * Helpers for upgrade checks. One is a suspending test, run in the IO context, that a file starts
 * with the ':' character of a HEX file. The other is a boot-version gate whose threshold depends
 * on the last character of the hardware version.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.other.coroutines.withContextIO
import java.io.File
import java.io.FileInputStream

object OtaUtils {


    /**
     * 是否是Hex 文件
     */
    suspend fun checkFileHex(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return withContextIO { //限定大小10M
            try {
                val fins = FileInputStream(file)

                // available() serves as the file size; a file of 10 MiB or more, or any exception,
                // gives false.
                if (fins.available() < (10 * 1024 * 1024)) {
                    val bys = ByteArray(1)
                    fins.read(bys)
                    fins.close()
                    return@withContextIO String(bys) == ":"
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContextIO false
        }

    }


    /**
     * 判断显示屏版本信息
     * @param bootVersion 当前BT版本
     */
    fun isVersionAllowed(bootVersion: String?, hardwareVersion: String?): Boolean {
        if (hardwareVersion?.lastOrNull()?.toString()?.uppercase()=="C") {
            // Dots are removed before parsing, so "2.0.02" becomes 2002; a null or unparsable
            // version counts as 0.
            val versionInt = (bootVersion ?: "").replace(".", "").toIntOrNull() ?: 0
            if (versionInt >= 2002) {
                return true
            }
        }
        // Any other non-blank last character needs 2101 or more; for example, "2.1.00" gives 2100
        // and fails.
        if (hardwareVersion?.lastOrNull()?.toString().isNullOrBlank().not() && hardwareVersion?.lastOrNull()?.toString()?.uppercase()!="C") {
            val versionInt = (bootVersion ?: "").replace(".", "").toIntOrNull() ?: 0
            if (versionInt >= 2101) {
                return true
            }
        }
        return false
    }
}
