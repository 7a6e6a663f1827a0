/*
 * Carries a numeric code with the failure, and reports an empty string instead of a null message.
 */
package com.welranor.okhttputils.http

/**
 * 请求失败：网络错误、HTTP 错误码或服务器返回的业务错误
 *
 * @param code HTTP 状态码或业务码
 */
open class HttpException(
    val code: Int,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause) {

    override val message: String
        get() = super.message ?: ""
}
