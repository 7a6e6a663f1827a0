/*
 * Keeps one LiteOrm for the whole app, created on first use from the context, name and debug flag
 * stored by init and setDbName. Both accessors return that same instance. So init must run, and
 * any setDbName call must come, before the first accessor call.
 */
package com.welranor.orm

import android.content.Context

/**
 * 本地数据库：启动时 [init] 初始化，[setDbName] 设置库名；[singleInstance] 为普通实例，[cascadeInstance] 为带关联对象的实例
 */
object LiteOrmUtil {
    private var context: Context? = null
    private var debug = false
    private var name = "welranor"

    /**
     * Built once on first access as name plus ".db", so the default gives welranor.db. Later
     * setDbName calls no longer change it, and access before init throws IllegalStateException.
     */
    private val orm: LiteOrm by lazy {
        LiteOrm(context ?: throw IllegalStateException("LiteOrmUtil.init() not called"), "$name.db", debug)
    }

    /** 初始化 */
    fun init(context: Context, debug: Boolean) {
        // Stores the application context when there is one, so the held context outlives any
        // Activity passed in.
        this.context = context.applicationContext ?: context
        this.debug = debug
    }

    /** 设置库名（在第一次使用之前） */
    fun setDbName(name: String) {
        if (name.isNotEmpty()) this.name = name
    }

    /** 普通实例 */
    fun singleInstance(): LiteOrm = orm

    /** 带关联对象（[com.welranor.orm.db.annotation.Mapping]）的实例，关联对象随本对象保存 */
    fun cascadeInstance(): LiteOrm = orm
}
