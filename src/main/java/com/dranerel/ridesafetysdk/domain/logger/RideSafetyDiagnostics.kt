/*
 * Wraps each Logger operation in a call that runs inside enqueue, so the callback fires before
 * enqueue returns.
 */
package com.dranerel.ridesafetysdk.domain.logger

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.logger.models.LogEntry
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall

internal class RideSafetyDiagnostics : Diagnostics {
    override fun clear(): Call<List<LogEntry>> {
        return object : ImmutableCall<List<LogEntry>>() {
            override fun enqueue(callback: Callback<List<LogEntry>>) {
                // An exception thrown by Logger or by the callback's own onSuccess is routed to
                // onFailure.
                try {
                    // Logger.clear returns the emptied buffer, so a success here always carries an
                    // empty list.
                    callback.onSuccess(Logger.clear())
                }
                catch (e: Exception) {
                    callback.onFailure(e)
                }
            }
        }
    }

    override fun logs(): Call<List<LogEntry>> {
        return object : ImmutableCall<List<LogEntry>>() {
            override fun enqueue(callback: Callback<List<LogEntry>>) {
                try {
                    // Delivers a sorted copy with the newest entry first.
                    callback.onSuccess(Logger.snapshot())
                }
                catch (e: Exception) {
                    callback.onFailure(e)
                }
            }
        }
    }
}
