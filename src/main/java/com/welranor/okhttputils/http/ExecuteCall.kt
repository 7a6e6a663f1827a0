/*
 * Exposes only cancel and the cancelled flag of a wrapped OkHttp call.
 */
package com.welranor.okhttputils.http

import okhttp3.Call

/**
 * 执行中的请求，可取消
 */
class ExecuteCall internal constructor(private val call: Call) {

    val isCanceled: Boolean
        get() = call.isCanceled()

    fun cancel() {
        call.cancel()
    }
}
