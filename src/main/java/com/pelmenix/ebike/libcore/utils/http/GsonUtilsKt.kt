/*
 * Chooses the Gson used to parse a response. A service method whose parse type is MultiTypeResult
 * gets a polymorphic Gson keyed on the JSON field "type". Every other request reuses the manager's
 * shared Gson.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.gson.GsonHelper
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.okhttputils.retrofit.HttpServiceMethod
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Follows the first type argument down to a non-generic type, e.g. Result<List<Item>> → List<Item>
 * → Item; for Map<String, V> it yields String.
 */
fun Type.unwrapGenericType(): Type {
    var type: Type = this
    while (type is ParameterizedType) {
        val actualTypeArguments = type.actualTypeArguments
        if (actualTypeArguments.isNotEmpty()) {
            type = type.actualTypeArguments[0].unwrapGenericType()
        } else break
    }
    return type
}

fun HttpRequest.parseByParseType(serviceMethod: HttpServiceMethod): HttpRequest {
    if (serviceMethod.parseType == "MultiTypeResult") {
        return GsonHelper.multiType()
            .withTypeField("type")
            .withBaseType(serviceMethod.resultType.unwrapGenericType())
            .serializeNulls()
            .setLenient()
            .create()
            .let {
                parseGson(it)
            }
    }
    return parseGson(okHttpManage.parseGson)
}
