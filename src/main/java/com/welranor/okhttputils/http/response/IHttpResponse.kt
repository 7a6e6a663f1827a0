/*
 * Minimal reply contract: code, message and success flag.
 */
package com.welranor.okhttputils.http.response

/**
 * 服务器的回复：业务码、消息、是否成功
 */
interface IHttpResponse<T> {
    val code: Int
    val message: String
    val isSucceed: Boolean
}
