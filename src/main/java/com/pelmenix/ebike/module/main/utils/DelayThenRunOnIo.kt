/*
 * Waits and then runs job, both on Dispatchers.IO, and resumes on the caller's context once job
 * finishes.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun delayThenRunOnIo(
    delayTime:Long,
    crossinline job: suspend () -> Unit
) = withContext(Dispatchers.IO){
    kotlinx.coroutines.delay(delayTime)
    job()
}
