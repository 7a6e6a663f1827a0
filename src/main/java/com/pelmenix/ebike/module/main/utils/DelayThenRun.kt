/*
 * Suspends for delayTime milliseconds on the caller's dispatcher, then runs job there.
 */
package com.pelmenix.ebike.module.main.utils

suspend inline fun delayThenRun(
    delayTime:Long,
    crossinline job:suspend () -> Unit
){
    kotlinx.coroutines.delay(delayTime)
    job()
}
