/*
 * Holds a reply's business code and message plus the raw JSON text and HTTP status; those two are
 * @Transient, so Gson's default handling leaves them out of parsing. The get*Value methods
 * re-parse json on every call and walk the given keys.
 */
package com.welranor.okhttputils.http.response

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * 服务器回复的基类：业务码和消息，以及原始的 JSON（可按键读取其中的值）
 */
abstract class AbsHttpResponse : IHttpResponse<Any?> {

    override var code: Int = 0

    override var message: String = ""

    /**
     * 业务码为 [HttpResponse.SUCCEED] 时成功
     */
    override val isSucceed: Boolean
        get() = code == HttpResponse.SUCCEED

    /**
     * 原始的回复文字
     */
    @Transient
    var json: String? = null

    /**
     * HTTP 状态码
     */
    @Transient
    var httpCode: Int = 0

    private fun element(keys: Array<out String>): JsonElement? {
        // Null when json is unset or invalid, a key is missing, an intermediate value is not an
        // object, or the value is JSON null; no keys returns the whole document.
        var e: JsonElement? = runCatching { JsonParser.parseString(json ?: return null) }.getOrNull()
        for (key in keys) {
            e = (e as? JsonObject)?.get(key) ?: return null
        }
        return e?.takeUnless { it.isJsonNull }
    }

    /**
     * 按键的路径读取原始 JSON 里的文字，如 getStringValue("data", "token")；没有时为 ""
     */
    fun getStringValue(vararg keys: String): String {
        val e = element(keys) ?: return ""
        // With json {"data":{"token":"abc"}}, the keys data, token give "abc" while data alone
        // gives the object text {"token":"abc"}.
        return if (e.isJsonPrimitive) e.asString else e.toString()
    }

    /**
     * 按键的路径读取原始 JSON 里的文字；没有时为 default
     */
    fun getStringValueDef(default: String, vararg keys: String): String {
        val e = element(keys) ?: return default
        return if (e.isJsonPrimitive) e.asString else e.toString()
    }

    /**
     * 按键的路径读取原始 JSON 里的整数；没有或不是数字时为 0
     */
    fun getIntValue(vararg keys: String): Int =
        runCatching { element(keys)?.asInt }.getOrNull() ?: 0

    /**
     * 按键的路径读取原始 JSON 里的长整数；没有或不是数字时为 0
     */
    fun getLongValue(vararg keys: String): Long =
        runCatching { element(keys)?.asLong }.getOrNull() ?: 0L
}
