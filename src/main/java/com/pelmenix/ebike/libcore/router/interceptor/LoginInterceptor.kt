package com.pelmenix.ebike.libcore.router.interceptor

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.hasFlag

/**
 * 登录拦截：未登录时打开需要登录的页面，先记下这个页面并跳到登录页；
 * 登录成功后由登录页继续打开它
 */
object LoginInterceptor {
    /** 路由 extras 里的这个标志表示页面不需要登录（如关于页） */
    const val FLAG_NO_LOGIN = 1 shl 28

    /** 不需要登录的分组：登录、启动和公共页面 */
    private val openGroups = setOf("login", "other", "common", "core")

    /** 登录页 */
    const val LOGIN_PATH = "/login/activity/main"

    private var pending: Postcard? = null

    /**
     * @return true 时放行；false 时已记下这个页面并打开了登录页
     */
    fun check(postcard: Postcard): Boolean {
        if (postcard.group in openGroups) {
            return true
        }
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: Exception) {
            // 找不到路由时交给ARouter自己处理
            return true
        }
        if (postcard.type != RouteType.ACTIVITY || postcard.hasFlag(FLAG_NO_LOGIN)) {
            return true
        }
        val service = RouterManage.loginService() ?: return true
        if (service.isLoggedIn()) {
            return true
        }
        pending = postcard
        ARouter.getInstance().build(LOGIN_PATH).navigation(postcard.context)
        return false
    }

    /** 是否有等待登录后打开的页面 */
    fun hasPendingTask(): Boolean = pending != null

    /** 登录后打开等待的页面 */
    fun runPendingTask() {
        val postcard = pending ?: return
        pending = null
        postcard.navigation(postcard.context)
    }
}
