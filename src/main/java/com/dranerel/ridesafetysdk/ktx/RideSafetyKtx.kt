package com.dranerel.ridesafetysdk.ktx

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.FlowableCall

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Internal helper method that suspends a registered Call and exposes the response.
 */
internal suspend inline fun <T : Any> Call<T>.await(): T {
    return suspendCancellableCoroutine { continuation: CancellableContinuation<T> ->

        continuation.invokeOnCancellation {
            // Cancelling the coroutine also cancels the underlying call so it stops doing work.
            cancel()
        }

        // Enqueue after registering cancellation so a cancel arriving during setup still reaches
        // the call.
        enqueue(object : Callback<T> {
            override fun onFailure(throwable: Throwable) {
                continuation.resumeWithException(throwable)
            }

            override fun onSuccess(response: T) {
                continuation.resume(response)
            }
        })
    }
}

/**
 * Internal helper method that suspends a registered Call and exposes the nullable response.
 */
internal suspend inline fun <T : Any?> Call<T>.awaitNullable(): T? {
    return suspendCancellableCoroutine { continuation: CancellableContinuation<T?> ->

        continuation.invokeOnCancellation {
            cancel()
        }

        enqueue(object : Callback<T> {
            override fun onFailure(throwable: Throwable) {
                continuation.resumeWithException(throwable)
            }

            override fun onSuccess(response: T) {
                // Unlike await, this resumes with null responses, which suits calls such as Unit
                // results.
                continuation.resume(response)
            }
        })
    }
}

/*
* Convenience extension function for `awaitNullable` for use specifically when T is Unit
 */
internal suspend inline fun Call<Unit>.awaitUnit() = awaitNullable()

/**
 * Internal helper method that observes FlowableCall registered callbacks and exposes the response.
 */
internal fun <T : Any> FlowableCall<T>.flow(): Flow<T> =
    callbackFlow {
        enqueue(object : Callback<T> {
            override fun onFailure(throwable: Throwable) {
                // Failure closes the flow with the throwable kept as the cause of the
                // cancellation.
                cancel(CancellationException().apply { initCause(throwable) })
            }

            override fun onSuccess(response: T) {
                // trySend does not suspend, so a value may be dropped if the channel buffer is
                // full.
                trySend(response)
            }
        })

        // Keeps the flow open until the collector stops, then cancels the call.
        awaitClose { this@flow.cancel() }
    }
