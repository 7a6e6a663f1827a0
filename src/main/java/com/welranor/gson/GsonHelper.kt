/*
 * Provides one lazily built Gson shared by all callers and a builder for separately configured
 * instances, both with HTML escaping off so characters such as < > = & are written literally.
 */
package com.welranor.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * 共用的 Gson
 */
object GsonHelper {

    private val shared: Gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }

    fun getGson(): Gson = shared

    /**
     * 为“多类型”结果（条目以某个字段区分类型）配置一个 Gson
     */
    fun multiType(): MultiTypeBuilder = MultiTypeBuilder()

    /**
     * 多类型结果的 Gson 配置：[withTypeField] 区分类型的字段名，[withBaseType] 条目的基本类型，[serializeNulls] 输出 null 字段，[setLenient] 宽松解析
     */
    class MultiTypeBuilder internal constructor() {
        private val builder = GsonBuilder().disableHtmlEscaping()

        /** 区分条目类型的字段名 */
        var typeField: String = "type"
            private set

        /** 条目的基本类型 */
        var baseType: Type? = null
            private set

        // Each option returns this builder for chaining, and every create() call builds a new Gson
        // from the options set so far.
        fun withTypeField(typeField: String): MultiTypeBuilder = apply { this.typeField = typeField }

        fun withBaseType(baseType: Type): MultiTypeBuilder = apply { this.baseType = baseType }

        fun serializeNulls(): MultiTypeBuilder = apply { builder.serializeNulls() }

        fun setLenient(): MultiTypeBuilder = apply { builder.setLenient() }

        fun create(): Gson = builder.create()
    }
}
