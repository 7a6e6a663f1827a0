/*
 * Builds and runs one OkHttp request from a mutable description of url, method, params, headers
 * and tag. buildRequest merges the client's common headers with per-request ones and turns params
 * into a query string for GET or into a multipart, JSON or form body otherwise; execute runs it
 * asynchronously through an AbsCallback, while syncExecute blocks and returns the parsed value.
 * Parsing uses the Gson set by parseGson, else the one on okHttpManage at call time.
 */
package com.welranor.okhttputils.http.request

import com.google.gson.Gson
import com.welranor.okhttputils.http.ExecuteCall
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.HttpUtils
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.callback.AbsCallback
import com.welranor.okhttputils.http.response.HttpErrorCode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

/**
 * 一个 HTTP 请求：地址、方法、参数和请求头。GET 的参数放在地址上；其他方法的参数作为表单，
 * 有文件时为 multipart，[isJson] 为 true 时为 JSON
 */
open class HttpRequest(var url: String) {

    /** 请求方法，GET、POST... */
    var method: String = "GET"

    /** 标记，可以按它取消请求（[OkHttpManage.cancelTag]） */
    var tag: Any? = null

    /** 参数，值为 File 或 File 列表时作为文件上传 */
    var params: MutableMap<String, Any?>? = null

    /** 请求头 */
    val headers = LinkedHashMap<String, String>()

    /** 参数是否以 JSON 发送，null 时按 [OkHttpManage.isJsonRequest] */
    var isJson: Boolean? = null

    /** 使用的客户端 */
    var okHttpManage: OkHttpManage = OkHttpManage.get()

    private var gson: Gson? = null

    /** 解析回复用的 Gson（默认 [OkHttpManage.parseGson]） */
    fun parseGson(gson: Gson): HttpRequest = apply { this.gson = gson }

    /**
     * Creates the params map on first use; a repeated key replaces the earlier value.
     */
    fun addParam(key: String, value: Any?): HttpRequest = apply {
        (params ?: LinkedHashMap<String, Any?>().also { params = it })[key] = value
    }

    fun addHeader(key: String, value: String): HttpRequest = apply { headers[key] = value }

    /**
     * 创建请求体之前调用，子类可在这里加公共参数
     */
    open fun onBuildRequestBodyHasCommonParams() {}

    private fun gson(): Gson = gson ?: okHttpManage.parseGson

    /**
     * 创建 OkHttp 的请求
     */
    fun buildRequest(): Request {
        // Called on every build, so params a subclass adds here are present on each request;
        // re-adding the same key just overwrites it.
        onBuildRequestBodyHasCommonParams()
        // Null-valued params are dropped, so they never appear in the query, form or JSON.
        val values = params.orEmpty().filterValues { it != null }
        // Stored under the Any class key, which is what Request.tag() returns, so
        // OkHttpManage.cancelTag can match it.
        val builder = Request.Builder().tag(Any::class.java, tag)
        okHttpManage.getCommonHeaders().forEach { (k, v) -> builder.header(k, v) }
        // header() replaces by name, so a per-request header overrides a common header with the
        // same name.
        headers.forEach { (k, v) -> builder.header(k, v) }
        if (method.equals("GET", true)) {
            val httpUrl = url.toHttpUrl().newBuilder()
            // Strings, numbers and booleans are sent with toString, anything else as JSON: a list
            // of 1 and 2 becomes "[1,2]".
            values.forEach { (k, v) -> httpUrl.addQueryParameter(k, if (v is CharSequence || v is Number || v is Boolean) v.toString() else gson().toJson(v)) }
            builder.url(httpUrl.build()).method(method.uppercase(), null)
        } else {
            builder.url(url).method(method.uppercase(), requestBody(values))
        }
        return builder.build()
    }

    private fun requestBody(values: Map<String, Any?>): RequestBody {
        // Any File, or collection holding a File, switches the whole body to multipart, so isJson
        // is not consulted in that case.
        val files = values.filterValues { it is File || (it is Collection<*> && it.any { f -> f is File }) }
        if (files.isNotEmpty()) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            values.forEach { (k, v) ->
                when (v) {
                    is File -> multipart.addFormDataPart(k, v.name, v.asRequestBody(OCTET))
                    is Collection<*> -> v.forEach { item ->
                        if (item is File) multipart.addFormDataPart(k, item.name, item.asRequestBody(OCTET))
                        else if (item != null) multipart.addFormDataPart(k, item.toString())
                    }
                    else -> multipart.addFormDataPart(k, v.toString())
                }
            }
            return multipart.build()
        }
        if (isJson ?: okHttpManage.isJsonRequest) {
            return gson().toJson(values).toRequestBody(JSON)
        }
        val form = FormBody.Builder()
        // Collections are joined with commas, so a list of a and b is sent as "a,b".
        values.forEach { (k, v) -> form.add(k, if (v is Collection<*>) v.joinToString(",") else v.toString()) }
        return form.build()
    }

    /**
     * 异步执行，回调见 [AbsCallback]
     */
    fun <T> execute(callback: AbsCallback<T>): ExecuteCall {
        val call = okHttpManage.okHttpClient.newCall(buildRequest())
        HttpUtils.launchMain { callback.onStart(this) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A call canceled with cancel or cancelTag reports CANCELED rather than
                // NETWORK_ERROR, still followed by onCompleted.
                val error = if (call.isCanceled()) HttpException(HttpErrorCode.CANCELED, e.message, e)
                else HttpException(HttpErrorCode.NETWORK_ERROR, e.message ?: HttpErrorCode.MSG_NETWORK_ERROR, e)
                HttpUtils.launchMain {
                    callback.onError(error)
                    callback.onCompleted()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val data = try {
                    // use closes the response whether conversion returns or throws; an
                    // HttpException from convertResponse is passed on unchanged, anything else is
                    // wrapped as DATA_ERROR.
                    response.use { callback.convertResponse(it, gson()) }
                } catch (e: Exception) {
                    val error = e as? HttpException
                        ?: HttpException(HttpErrorCode.DATA_ERROR, e.message ?: HttpErrorCode.MSG_DATA_ERROR, e)
                    HttpUtils.launchMain {
                        callback.onError(error)
                        callback.onCompleted()
                    }
                    return
                }
                // Runs on OkHttp's callback thread, before onSuccess is posted.
                callback.onSuccessSubThread(data)
                HttpUtils.launchMain {
                    callback.onSuccess(data)
                    callback.onCompleted()
                }
            }
        })
        return ExecuteCall(call)
    }

    /**
     * 同步执行，回复解析为 type；失败时抛出 [HttpException]
     */
    @Throws(HttpException::class)
    fun syncExecute(type: Type): Any? {
        val response = try {
            okHttpManage.okHttpClient.newCall(buildRequest()).execute()
        } catch (e: IOException) {
            throw HttpException(HttpErrorCode.NETWORK_ERROR, e.message ?: HttpErrorCode.MSG_NETWORK_ERROR, e)
        }
        // Only I/O failures from execute become NETWORK_ERROR above; exceptions from handerResult
        // propagate as thrown, and use closes the response either way.
        return response.use { HttpUtils.handerResult(type, it, gson()) }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val OCTET = "application/octet-stream".toMediaType()
    }
}
