/*
 * Response model whose "list" JSON field fills data, with a fallback value built by reflection
 * when that field is null. newData walks the runtime class's generic superclass chain through
 * getHttpListResult until it reaches the HttpListResult type. It passes that Type to
 * ClassUtils.getListOrArrayOrObject and casts the result to T. getDataX returns data when present,
 * otherwise that lazily built value.
 */
package com.pelmenix.ebike.libcore.mode.javabean

import com.welranor.okhttputils.http.ClassUtils
import com.welranor.okhttputils.http.response.HttpResponse
import com.google.gson.annotations.SerializedName
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class HttpListResult<T> : HttpResponse() {
    /**
     * 给这个字段指定数据类型 [data]类型
     */
    @SerializedName("list")
    var data: T? = null

    //当前对象的T类型
    open val newData: T by lazy {
        // Computed once on first access. For a direct HttpListResult<List<String>>() instance,
        // erasure makes javaClass the raw HttpListResult class, so only the raw class reaches
        // ClassUtils and no type argument is available.
        ClassUtils.getListOrArrayOrObject(getHttpListResult(javaClass)) as T
    }

    //查找HttpListResult<T>对象的真实类型如HttpListResult<List<String>>
    fun getHttpListResult(type: Type): Type? {
        // Example: for class Foo : HttpListResult<List<String>>, Foo is a Class whose generic
        // superclass is the ParameterizedType HttpListResult<List<String>>. Its rawType matches,
        // so that type is returned with its argument intact. A non-matching parameterized type
        // recurses on its raw class, which then climbs its own superclasses.
        when (type) {
            is ParameterizedType -> {
                //type 是范型对象如HttpListResult<List<String>>
                if (type.rawType == HttpListResult::class.java) {
                    // HttpListResult<T> 或者子类,返回，终止递归
                    return type
                } else {
                    // 其他范型对象，再次递归
                    return getHttpListResult(type.rawType)
                }
            }

            is Class<*> -> {
                if (type == HttpListResult::class.java) {
                    // HttpListResult<T> 或者子类,返回，终止递归(如果this.class就是HttpListResult<T>会走到这里)
                    return HttpListResult::class.java
                } else if (type.getGenericSuperclass() == null || type.getGenericSuperclass() == Any::class.java) {
                    //超类是null或者Object，终止递归(因为响应中必有HttpListResult)
                    return null
                } else {
                    //其他类，再次递归
                    return type.getGenericSuperclass()
                        ?.let { getHttpListResult(it) }
                }
            }

            else -> return null
        }
    }

    /**
     * A present data never touches reflection; only a null data triggers the lazy newData.
     */
    open fun getDataX(): T {
        return data ?: newData
    }

    /**
     * data is left out of the string, so the payload is not printed; the other fields come from
     * HttpResponse.
     */
    override fun toString(): String {
        return "HttpListResult{" +
                "json='" + json + '\'' +
                ", httpcode=" + httpCode +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}'
    }
}
