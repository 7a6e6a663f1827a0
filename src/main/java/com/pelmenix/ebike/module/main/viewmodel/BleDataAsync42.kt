/*
 * Pauses for delayTime, then runs job and gives back its value, or null on any throw, reporting
 * that throw through handleContext if it handles exceptions.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun <T> CoroutineScope.bleDataAsync42(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext
): T? {
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
    }.getOrNull()
}
