/*
 * Immutable log record whose accessor methods return its constructor values; Logger stamps it with
 * System.currentTimeMillis().
 */
package com.dranerel.ridesafetysdk.domain.logger.models

data class RideSafetyLogEntry(
        val timestamp: Long,
        val tag: String,
        val message: String,
        val isError: Boolean = false) : LogEntry {
    override fun error(): Boolean {
        return isError
    }

    override fun message(): String {
        return message
    }

    override fun tag(): String {
        return tag
    }

    override fun timestamp(): Long {
        return timestamp
    }
}
