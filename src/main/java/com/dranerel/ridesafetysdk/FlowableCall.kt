/*
 * Not a subtype of Call despite the identical members, so neither type can stand in for the other.
 */
package com.dranerel.ridesafetysdk

/**
 * Like [Call], but the callback may receive many values (discovery states, notifications, cache
 * changes) until the call is cancelled.
 */
interface FlowableCall<T> {
    fun addListener(listener: (T) -> Unit)

    fun enqueue(callback: Callback<T>)

    fun cancel()
}
