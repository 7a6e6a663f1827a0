package com.welranor.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 共用的 Gson
 */
object GsonHelper {

    private val shared: Gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }

    fun getGson(): Gson = shared
}
