/*
 * Coroutine body that waits delayTime milliseconds, then runs loadBikeDetails; the supplied scope
 * is ignored and no value is returned.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class InitLambda5IoJob(
    private val delayTime: Long,
    private val loadBikeDetails: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        delay(delayTime)
        loadBikeDetails()
    }
}
