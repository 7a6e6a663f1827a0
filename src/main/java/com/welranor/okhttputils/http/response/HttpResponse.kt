/*
 * Concrete reply type whose business code 200 means success; toString also prints the raw json.
 */
package com.welranor.okhttputils.http.response

/**
 * 服务器的回复 {"code","message","data"}，data 的内容按需从原始 JSON 读取
 */
open class HttpResponse : AbsHttpResponse() {

    override fun toString(): String = "HttpResponse{httpCode=$httpCode, code=$code, message='$message', json=$json}"

    companion object {
        /** 成功的业务码 */
        const val SUCCEED = 200
    }
}
