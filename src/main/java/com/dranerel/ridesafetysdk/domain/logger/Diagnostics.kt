/*
 * Lets callers read or empty the SDK's log buffer, each through an asynchronous Call.
 */
package com.dranerel.ridesafetysdk.domain.logger

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.logger.models.LogEntry

interface Diagnostics {

    fun clear() : Call<List<LogEntry>>

    fun logs() : Call<List<LogEntry>>
}
