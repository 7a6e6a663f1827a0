package com.welranor.okhttputils.http.response

/**
 * 带数据的服务器回复，data 解析为 T
 */
open class HttpResult<T> : HttpResponse() {

    /**
     * 数据，回复里没有时为 null
     */
    var data: T? = null

    /**
     * 数据（回复里没有时为 null）
     */
    @Suppress("UNCHECKED_CAST")
    val dataX: T
        get() = data as T
}
