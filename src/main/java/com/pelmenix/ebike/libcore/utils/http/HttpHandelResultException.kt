/*
 * Rewraps an HttpException under code 20009, putting its code and message into the new text and
 * keeping it in exception.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.okhttputils.http.HttpException

/**
 * @Description 处理全局错误
 */
class HttpHandelResultException(exception: HttpException) : HttpException(
    20009, "全局错误 " + exception.code + "," + exception.message, exception
) {
    var exception: HttpException = exception
}
