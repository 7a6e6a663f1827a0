/*
 * Passes each request's lifecycle to an optional HttpUiHandle and to optional caller blocks, with
 * each setter replacing one block and null clearing it. Success runs in two steps. First,
 * onSuccessSubThread stores HttpManager's verdict on the data in `handled`. Then onSuccess reads
 * that field, so the sub-thread step must run first for the same response. A non-null verdict
 * stops the success blocks and, unless a code-handling block is set, is sent to onError.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.callback.AbsCallback
import com.welranor.okhttputils.http.request.HttpRequest
import com.pelmenix.ebike.libcore.R

/**
 * 请求回调：把请求的开始、结果、错误和结束交给 HttpUiHandle 显示，
 * 成功时先在子线程经 HttpManager 做全局业务码处理
 */
class SimpleHttpCallback<T>(private val handle: HttpUiHandle?) : AbsCallback<T>() {
    private var onSuccessBlock: ((data: T) -> Unit)? = null
    private var onCacheSuccessBlock: ((cacheData: T?, data: T) -> Unit)? = null
    private var onSuccessHandelCodeBlock: ((data: T, exception: HttpException?) -> HttpException?)? = null
    private var onSuccessSubThreadBlock: ((data: T) -> Unit)? = null
    private var onCompletedBlock: (() -> Unit)? = null
    private var onStartBlock: (() -> Unit)? = null
    private var onErrorBlock: ((exception: HttpException) -> Unit)? = null
    /**
     * Written only by onSuccessSubThread and read by the next onSuccess; it is never reset between
     * responses.
     */
    private var handled: HttpException? = null

    fun setSuccess(block: ((data: T) -> Unit)?) {
        onSuccessBlock = block
    }

    fun setCacheSuccess(block: ((cacheData: T?, data: T) -> Unit)?) {
        onCacheSuccessBlock = block
    }

    fun setSuccessHandelCode(block: ((data: T, exception: HttpException?) -> HttpException?)?) {
        onSuccessHandelCodeBlock = block
    }

    fun setSuccessSubThread(block: ((data: T) -> Unit)?) {
        onSuccessSubThreadBlock = block
    }

    fun setCompleted(block: (() -> Unit)?) {
        onCompletedBlock = block
    }

    fun setStart(block: (() -> Unit)?) {
        onStartBlock = block
    }

    fun setError(block: ((exception: HttpException) -> Unit)?) {
        onErrorBlock = block
    }

    override fun onStart(request: HttpRequest) {
        handle?.postRequestStart()
        onStartBlock?.invoke()
    }

    override fun onSuccessSubThread(data: T) {
        // 全局业务码（令牌失效、其他设备登录）在子线程处理：刷新令牌是同步请求
        handled = HttpManager.handelHttpResult(data)
        onSuccessSubThreadBlock?.invoke(data)
    }

    override fun onSuccess(data: T) {
        // A custom block can replace the global verdict, but returning null falls back to
        // `handled`, so the block cannot clear an error that HttpManager reported.
        val exception = onSuccessHandelCodeBlock?.invoke(data, handled) ?: handled
        if (exception != null) {
            // When a custom code block exists, the error is swallowed: neither onError nor any
            // success block runs, and the block must report it itself.
            if (onSuccessHandelCodeBlock == null) {
                onError(exception)
            }
            return
        }
        // handleResult only gets non-null data, while the cache block always receives null as its
        // cache data.
        if (data != null) {
            handle?.handleResult(data as Any)
        }
        onCacheSuccessBlock?.invoke(null, data)
        onSuccessBlock?.invoke(data)
    }

    override fun onError(e: HttpException) {
        handle?.showError(ContextData(e.message, e.code, R.drawable.material_service_error))
        onErrorBlock?.invoke(e)
    }

    override fun onCompleted() {
        // Completion always tells the handle to post its timeout/finish state, whether the request
        // succeeded or failed.
        handle?.postTimeOut()
        onCompletedBlock?.invoke()
    }
}
