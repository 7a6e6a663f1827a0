/*
 * Coroutine body that waits delayTime milliseconds before running load; cancelling the coroutine
 * during the wait skips load entirely.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class StartBikeBleInfoDefaultJob(
    private val delayTime: Long,
    private val load: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        delay(delayTime)
        load()
    }
}
