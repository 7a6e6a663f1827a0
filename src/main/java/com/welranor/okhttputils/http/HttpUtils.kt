/*
 * Turns OkHttp responses into typed results or HttpException, names downloaded files, and posts
 * work to the main thread through MainHandle.
 */
package com.welranor.okhttputils.http

import com.google.gson.Gson
import com.welranor.okhttputils.http.response.AbsHttpResponse
import com.welranor.okhttputils.http.response.HttpErrorCode
import com.welranor.utils.other.MainHandle
import okhttp3.Response
import java.lang.reflect.Type
import java.net.URLDecoder

/**
 * 回复的解析
 */
object HttpUtils {

    /**
     * 把回复的内容解析为 type：String 为原文，其他按 JSON 解析；服务器回复（[AbsHttpResponse]）带上原文和 HTTP 状态码。
     * HTTP 状态码不是 2xx 时抛出 [HttpException]（状态码和消息），内容无法解析时抛出 [HttpException]
     */
    @Throws(HttpException::class)
    fun handerResult(type: Type, response: Response, gson: Gson): Any? {
        // The body is read before the status check so that an error without a reason phrase can
        // carry the body text. A failed read becomes NETWORK_ERROR.
        val body = try {
            response.body?.string().orEmpty()
        } catch (e: Exception) {
            throw HttpException(HttpErrorCode.NETWORK_ERROR, e.message ?: HttpErrorCode.MSG_NETWORK_ERROR, e)
        }
        if (!response.isSuccessful) {
            throw HttpException(response.code, response.message.ifEmpty { body })
        }
        // String targets get the raw body and skip Gson entirely.
        if (type == String::class.java) return body
        val result: Any? = try {
            gson.fromJson<Any?>(body, type)
        } catch (e: Exception) {
            throw HttpException(HttpErrorCode.DATA_ERROR, HttpErrorCode.MSG_DATA_ERROR + ": " + e.message, e)
        }
        if (result is AbsHttpResponse) {
            result.json = body
            result.httpCode = response.code
        }
        return result
    }

    /**
     * 下载文件的名字：Content-Disposition 的 filename，否则取地址的最后一段
     */
    fun getNetFileName(response: Response, url: String): String {
        response.header("Content-Disposition")?.let { cd ->
            Regex("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(cd)?.let {
                return URLDecoder.decode(it.groupValues[1], "UTF-8")
            }
        }
        // Without the header, the last path segment before any query is used: a URL ending in
        // /files/report.pdf?id=1 gives report.pdf. An empty segment falls back to download_ plus
        // the current time in milliseconds.
        val path = url.substringBefore('?').substringAfterLast('/')
        return path.ifEmpty { "download_${System.currentTimeMillis()}" }
    }

    /**
     * 在主线程执行
     */
    fun launchMain(block: () -> Unit) = MainHandle.runOnMain(block)
}
