package com.welranor.utils.encryption

import java.security.MessageDigest

/**
 * MD5
 */
object Md5Utils {

    /**
     * 文字的 MD5（32 位小写十六进制）
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { String.format("%02x", it.toInt() and 0xFF) }
}
