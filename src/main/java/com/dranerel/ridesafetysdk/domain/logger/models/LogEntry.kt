/*
 * Read-only view of one log record: its error flag, message, tag and creation time.
 */
package com.dranerel.ridesafetysdk.domain.logger.models

interface LogEntry {
    fun error() : Boolean
    fun message() : String
    fun tag() : String
    fun timestamp() : Long
}
