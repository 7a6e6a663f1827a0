/*
 * Router-registered IOtherService implementation whose initialization only stores the supplied
 * Context.
 */
package com.pelmenix.ebike.module.other.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmenix.ebike.libcore.router.service.IOtherService

@Route(path = "/other/service")
class OtherServiceIml : IOtherService {

    /**
     * Null until init is called; each later call replaces it.
     */
    private var context: Context? = null

    /**
     * 初始化
     */
    override fun init(context: Context) {
        this.context = context

    }
}
