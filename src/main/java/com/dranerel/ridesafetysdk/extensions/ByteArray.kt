package com.dranerel.ridesafetysdk.extensions

import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest

/**
 * Convenience function that returns the SHA-256 hash of a [ByteArray].
 */
internal fun ByteArray.sha256(): String {
    val sha256 = MessageDigest.getInstance("SHA-256")
    val hashBytes = sha256.digest(this)
    // Each byte becomes exactly two lowercase hex digits, so a SHA-256 result is always 64
    // characters.
    return hashBytes.fold("") { str, bytes ->
        str + "%02x".format(bytes)
    }
}

/**
 * Convenience function that returns an integer decoded from the [ByteArray].
 */
internal fun ByteArray.toUtf8Int(): Int =
    String(this, UTF_8).toInt()
