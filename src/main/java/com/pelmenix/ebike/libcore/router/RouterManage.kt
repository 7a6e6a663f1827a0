package com.pelmenix.ebike.libcore.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.libcore.router.service.ICommonService
import com.pelmenix.ebike.libcore.router.service.IDeviceService
import com.pelmenix.ebike.libcore.router.service.IHomeService
import com.pelmenix.ebike.libcore.router.service.ILoginService
import com.pelmenix.ebike.libcore.router.service.IOtherService
import com.pelmenix.ebike.libcore.router.service.IUserService

/**
 * 路由管理：初始化ARouter，按路径取得各模块的服务
 */
object RouterManage {
    /** 各模块服务的路由路径 */
    const val LOGIN_SERVICE = "/login/service"
    const val USER_SERVICE = "/users/service"
    const val HOME_SERVICE = "/home/service"
    const val DEVICE_SERVICE = "/device/service"
    const val COMMON_SERVICE = "/common/service"
    const val OTHER_SERVICE = "/other/service"

    fun init(application: Application, isDebug: Boolean) {
        if (isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }

    /**
     * A module left out of the build has no route: the lookup gives null instead of failing.
     */
    private inline fun <reified T> find(path: String): T? {
        return try {
            ARouter.getInstance().build(path).navigation() as? T
        } catch (e: Exception) {
            null
        }
    }

    fun loginService(): ILoginService? = find(LOGIN_SERVICE)

    val userService: IUserService?
        get() = find(USER_SERVICE)

    fun homeService(): IHomeService? = find(HOME_SERVICE)

    fun getDeviceService(): IDeviceService? = find(DEVICE_SERVICE)

    fun getCommonService(): ICommonService? = find(COMMON_SERVICE)

    fun getOtherService(): IOtherService? = find(OTHER_SERVICE)

    /**
     * 是否已登录
     */
    fun isLogin(): Boolean = loginService()?.isLoggedIn() == true
}
