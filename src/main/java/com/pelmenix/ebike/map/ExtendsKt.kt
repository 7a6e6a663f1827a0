/*
 * Adds a launch overload that waits delayTime milliseconds, then runs the suspend block.
 */
package com.pelmenix.ebike.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.launch(delayTime: Long, job: suspend () -> Unit) = launch {
    delay(delayTime)
    job()
}
