/*
 * Makes an asynchronous Call blocking for tests: a one-shot latch waits for either callback, then
 * the stored result is returned or its error is rethrown.
 */
package com.dranerel.ridesafetysdk

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs a call and waits for its outcome (callbacks arrive on the SDK's network threads). */
fun <T> Call<T>.get(seconds: Long = 5): T {
    val latch = CountDownLatch(1)
    var value: Result<T>? = null
    enqueue(object : Callback<T> {
        override fun onFailure(throwable: Throwable) { value = Result.failure(throwable); latch.countDown() }
        override fun onSuccess(response: T) { value = Result.success(response); latch.countDown() }
    })
    // A call with no answer within the timeout fails with "no answer" instead of hanging the test.
    check(latch.await(seconds, TimeUnit.SECONDS)) { "no answer" }
    return value!!.getOrThrow()
}
