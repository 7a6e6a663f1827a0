/*
 * Delays, then runs the supplied job; a successful string comes back unchanged, while a thrown
 * error yields null and may be forwarded to an exception handler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScope.bikeInfoBleData72(
    delayTime: Long,
    job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    delay(delayTime)
    // The handler is given the receiver scope's coroutineContext, not handleContext, as the
    // context in which the failure happened.
    return runCatching {
        job()
    }.onFailure { e ->
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, e)
    }.getOrNull()
}
