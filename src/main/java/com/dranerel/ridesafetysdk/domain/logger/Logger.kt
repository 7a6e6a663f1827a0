/*
 * Records SDK messages to Android's log and to an in-memory buffer that can be read newest-first
 * or emptied.
 */
package com.dranerel.ridesafetysdk.domain.logger

import android.util.Log
import com.dranerel.ridesafetysdk.domain.logger.models.LogEntry
import com.dranerel.ridesafetysdk.domain.logger.models.RideSafetyLogEntry

internal object Logger {
    /**
     * Each log builds a new list, so a list passed to initialize is never mutated here.
     */
    private var buffer : List<LogEntry> = emptyList()

    fun initialize(buffer: List<LogEntry> = emptyList()) {
        this.buffer = buffer
    }

    fun log(tag: String, message: String, isError: Boolean = false) {
        val entry = RideSafetyLogEntry(System.currentTimeMillis(), tag, message, isError)
        buffer += entry

        if (isError) {
            Log.e(tag, message)
        }
        else {
            Log.i(tag, message)
        }
    }

    fun snapshot(): List<LogEntry> {
        // The sort is stable, so entries with equal timestamps keep their logging order.
        return buffer.sortedByDescending { it.timestamp() }
    }

    /**
     * Returns the new empty buffer, not the entries that were removed.
     */
    fun clear() : List<LogEntry> {
        buffer = emptyList()
        return buffer
    }
}
