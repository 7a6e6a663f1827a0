/*
 * Turns a reflected Type into an empty value of the same shape. Generic types are unwrapped to
 * their raw class first, and generic array components are handled by recursion.
 */
package com.welranor.okhttputils.http

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 按类型创建空的值
 */
object ClassUtils {

    /**
     * 类型对应的空值：列表为空列表，数组为空数组，其他对象以无参构造创建（无法创建时为 null）
     */
    fun getListOrArrayOrObject(type: Type?): Any? {
        // Wildcard and type-variable types give null. A generic array such as List<String>[]
        // recurses into List<String>, gets an ArrayList, and so returns an empty ArrayList array.
        val raw: Class<*> = when (type) {
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> return java.lang.reflect.Array.newInstance(
                (getListOrArrayOrObject(type.genericComponentType)?.javaClass ?: Any::class.java), 0
            )
            is Class<*> -> type
            else -> return null
        }
        return when {
            raw.isArray -> java.lang.reflect.Array.newInstance(raw.componentType, 0)
            List::class.java.isAssignableFrom(raw) || Collection::class.java.isAssignableFrom(raw) -> ArrayList<Any?>()
            Map::class.java.isAssignableFrom(raw) -> LinkedHashMap<Any?, Any?>()
            raw == String::class.java -> ""
            else -> runCatching { raw.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }.getOrNull()
        }
    }
}
