/*
 * Keeps a registry of named OkHttp clients, each bundled with headers added to every request, the
 * Gson used to parse replies and whether params go as JSON. get() lazily builds the shared
 * "default" entry with 15 s connect and 30 s read/write timeouts, create() registers or overwrites
 * an entry by name, and cancelTag() walks every registered client. The concurrent map lets lookups
 * and registrations come from any thread.
 */
package com.welranor.okhttputils.http

import com.google.gson.Gson
import com.welranor.gson.GsonHelper
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 一个 OkHttp 客户端及其公共设置（公共请求头、解析用的 Gson）；
 * 默认的一个由 [get] 取得，其他的以名字由 [create] 建立
 */
class OkHttpManage private constructor(
    val name: String,
    client: OkHttpClient
) {
    /**
     * 客户端
     */
    var okHttpClient: OkHttpClient = client

    /**
     * 解析响应用的 Gson
     */
    var parseGson: Gson = GsonHelper.getGson()

    /**
     * 请求参数是否以 JSON 发送（否则为表单）
     */
    var isJsonRequest: Boolean = false

    /**
     * Insertion-ordered, so HttpRequest adds common headers in the order they were put;
     * getCommonHeaders hands out this same map, so edits apply to later requests.
     */
    private val commonHeaders = LinkedHashMap<String, String>()

    /**
     * 公共请求头（每个请求都带）
     */
    fun getCommonHeaders(): MutableMap<String, String> = commonHeaders


    companion object {
        /**
         * Calling create with the name "default" overwrites the entry that get() returns from then
         * on.
         */
        private val managers = ConcurrentHashMap<String, OkHttpManage>()

        private const val DEFAULT = "default"

        /**
         * 默认的客户端管理
         */
        @JvmStatic
        fun get(): OkHttpManage = managers.getOrPut(DEFAULT) {
            OkHttpManage(
                DEFAULT, OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
        }

        /**
         * 以名字建立（或替换）一个客户端管理
         */
        @JvmStatic
        fun create(name: String, client: OkHttpClient): OkHttpManage =
            OkHttpManage(name, client).also { managers[name] = it }

        /**
         * 按名字取，没有时为 null
         */
        @JvmStatic
        fun get(name: String): OkHttpManage? = managers[name]

        /**
         * 取消全部客户端里带这个 tag 的请求
         */
        @JvmStatic
        fun cancelTag(tag: Any?) {
            tag ?: return
            managers.values.forEach { manage ->
                val dispatcher = manage.okHttpClient.dispatcher
                (dispatcher.queuedCalls() + dispatcher.runningCalls()).forEach {
                    // request.tag() reads the tag stored under the Any class key, which is where
                    // HttpRequest.buildRequest puts its tag; both queued and running calls are
                    // checked.
                    if (it.request().tag() == tag) it.cancel()
                }
            }
        }
    }
}
