/*
 * Resumes the waiting coroutine with the first response only; later replies, or replies after
 * cancellation, are ignored, since resuming twice would throw.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import kotlinx.coroutines.CancellableContinuation

internal class SuspendRequestCallback(
    private val continuation: CancellableContinuation<BleResponse>
) : (BleResponse) -> Unit {
    override fun invoke(response: BleResponse) {
        if (!continuation.isCompleted && !continuation.isCancelled) {
            continuation.resumeWith(Result.success(response))
        }
    }
}
