/*
 * Defines the callback contract used by HttpRequest.execute: onStart is posted first, the reply is
 * converted off the main thread by convertResponse, onSuccessSubThread runs on that same thread,
 * then onSuccess or onError is posted, always followed by onCompleted.
 */
package com.welranor.okhttputils.http.callback

import com.google.gson.Gson
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.HttpUtils
import com.welranor.okhttputils.http.convert.Converter
import com.welranor.okhttputils.http.request.HttpRequest
import okhttp3.Response
import java.lang.reflect.Type

/**
 * 请求的回调：[onStart]、[onSuccess] 或 [onError]、[onCompleted] 在主线程，
 * 回复在子线程由 [convertResponse] 转为结果，再交给 [onSuccessSubThread]
 */
abstract class AbsCallback<T> : Converter<T> {

    /**
     * 结果的类型，默认的 [convertResponse] 按它解析
     */
    open var resultType: Type? = null

    /**
     * 进度回调的最小间隔（毫秒）
     */
    var progressRate: Long = 200

    /**
     * 进度回调（已完成、总数、是否完成、是否上传）
     */
    var progressCallBack: ((Long, Long, Boolean, Boolean) -> Unit)? = null

    /** 请求开始前 */
    open fun onStart(request: HttpRequest) {}

    /** 拿到结果后、[onSuccess] 之前，在子线程 */
    open fun onSuccessSubThread(data: T) {}

    /** 成功 */
    abstract fun onSuccess(data: T)

    /** 失败：网络错误、HTTP 错误码或数据无法解析 */
    open fun onError(e: HttpException) {}

    /** 结束（成功或失败之后） */
    open fun onCompleted() {}

    /**
     * The cast to T is unchecked because of erasure, so a mismatch between resultType and T shows
     * up only where the value is used; with resultType null, Any is passed as the target type.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun convertResponse(response: Response, gson: Gson): T =
        HttpUtils.handerResult(resultType ?: Any::class.java, response, gson) as T
}
