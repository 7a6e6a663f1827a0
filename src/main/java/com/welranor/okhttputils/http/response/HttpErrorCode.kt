/*
 * Library-side failure codes 1001 to 1003 and their default messages, used alongside HTTP status
 * codes.
 */
package com.welranor.okhttputils.http.response

/**
 * 请求失败时的错误码和消息
 */
object HttpErrorCode {
    /** 网络不通、超时等 */
    const val NETWORK_ERROR = 1001

    /** 回复的数据无法解析 */
    const val DATA_ERROR = 1002

    /** 请求被取消 */
    const val CANCELED = 1003

    const val MSG_NETWORK_ERROR = "network error"

    const val MSG_DATA_ERROR = "data error"

    const val MSG_DATA_WRITE_ERROR = "data write error"
}
