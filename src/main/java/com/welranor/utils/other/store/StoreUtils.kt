package com.welranor.utils.other.store

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welranor.utils.AppUtils

/**
 * 键值存储（SharedPreferences），name 为存储文件名，默认 "default"；写入的方法返回是否已写入
 */
object StoreUtils {
    private const val DEFAULT = "default"

    private val gson by lazy { Gson() }

    private fun sp(name: String): SharedPreferences =
        AppUtils.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, default: String = "", name: String = DEFAULT): String =
        sp(name).getString(key, default) ?: default

    fun putString(key: String, value: String?, name: String = DEFAULT): Boolean {
        sp(name).edit().putString(key, value).apply()
        return true
    }

    fun getBoolean(key: String, default: Boolean = false, name: String = DEFAULT): Boolean =
        sp(name).getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean, name: String = DEFAULT): Boolean {
        sp(name).edit().putBoolean(key, value).apply()
        return true
    }

    fun getInt(key: String, default: Int = 0, name: String = DEFAULT): Int =
        sp(name).getInt(key, default)

    fun putInt(key: String, value: Int, name: String = DEFAULT): Boolean {
        sp(name).edit().putInt(key, value).apply()
        return true
    }

    fun getLong(key: String, default: Long = 0L, name: String = DEFAULT): Long =
        sp(name).getLong(key, default)

    fun putLong(key: String, value: Long, name: String = DEFAULT): Boolean {
        sp(name).edit().putLong(key, value).apply()
        return true
    }

    /**
     * 对象以 JSON 保存，null 时删除
     */
    fun putObject(key: String, value: Any?, name: String = DEFAULT): Boolean =
        if (value == null) remove(key, name) else putString(key, gson.toJson(value), name)

    /**
     * 读取以 JSON 保存的对象，没有或解析失败时为 default
     */
    fun <T> getObject(key: String, default: T?, clazz: Class<T>, name: String = DEFAULT): T? {
        val json = sp(name).getString(key, null) ?: return default
        return runCatching { gson.fromJson(json, clazz) }.getOrNull() ?: default
    }

    fun contains(key: String, name: String = DEFAULT): Boolean = sp(name).contains(key)

    fun remove(key: String, name: String = DEFAULT): Boolean {
        sp(name).edit().remove(key).apply()
        return true
    }
}
