/*
 * Coroutine body that waits delayTime milliseconds, then runs the loadBG suspend function; the
 * scope argument is never used.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class InitLambda3IoJob(
    private val delayTime: Long,
    private val loadBG: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        delay(delayTime)
        loadBG()
    }
}
