/*
 * In RideSafetyHttp, HttpCall wraps one OkHttp request, while thumbnailUrl's Call succeeds at once
 * without network access.
 */
package com.dranerel.ridesafetysdk

/**
 * A single request to the camera. Nothing is sent until [enqueue]; the result reaches the
 * [Callback] once, and every listener added with [addListener] sees a successful result first.
 */
interface Call<T> {
    fun addListener(listener: (T) -> Unit)

    fun enqueue(callback: Callback<T>)

    fun cancel()
}
