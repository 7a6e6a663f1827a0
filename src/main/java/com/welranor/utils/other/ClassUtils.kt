/*
 * Reads and writes fields by name through reflection. The search starts at the object's class and
 * walks up each superclass. Failures become the default value or false instead of exceptions, and
 * a field that holds null also yields the default.
 */
package com.welranor.utils.other

import java.lang.reflect.Field

/**
 * 反射读写字段（含父类的私有字段）
 */
object ClassUtils {

    private fun field(target: Any, name: String): Field? {
        var cls: Class<*>? = target.javaClass
        while (cls != null) {
            // getDeclaredField throws when a class lacks the field. That failure is swallowed and
            // the search moves to the superclass, so the nearest declaration wins.
            runCatching { return cls!!.getDeclaredField(name).apply { isAccessible = true } }
            cls = cls.superclass
        }
        return null
    }

    /** 读字段，没有或失败时为 default */
    fun getFieldValue(target: Any, name: String, default: Any?): Any? =
        runCatching { field(target, name)?.get(target) }.getOrNull() ?: default

    /** 读字段，没有或失败时为 null */
    fun getFieldValue(target: Any, name: String): Any? = getFieldValue(target, name, null)

    /** 写字段，成功时为 true */
    fun setFieldValue(target: Any, name: String, value: Any?): Boolean =
        runCatching { field(target, name)!!.set(target, value) }.isSuccess
}
