package com.pelmenix.ebike.libcore.router.service

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider
import com.welranor.okhttputils.http.response.HttpResponse

/**
 * 登录服务接口
 * 定义登录相关的基本操作
 */
interface ILoginService : IProvider {

    /**
     * 执行服务器登出
     */
    fun logout()

    /**
     * 清除本地登录状态
     */
    fun clearLogin()



    /**
     * 获取用户ID
     * @return 用户ID字符串
     */
    fun getUserId(): String

    /**
     * 获取登录Token
     * @return Token字符串
     */
    fun getToken(): String

    /**
     * 校验登录，未登录时可跳转到登录页面
     * @param isToLogin 是否跳转到登录页面
     * @param isShowToast 是否显示提示
     * @return 是否校验成功
     */

    fun checkLogin(isToLogin: Boolean, isShowToast: Boolean): Boolean


    /**
     * 是否已登录
     * @return true=已登录 false=未登录
     */
    fun isLoggedIn(): Boolean
    /** 检测登录状态 阻塞调用
     * @return HttpResponse 状态
     * */
    fun requestLoginStatus(): HttpResponse?

    fun onLoginSuccess()

    /**
     * Checks login for the given activity and may navigate from it; returns whether the check
     * passed.
     */
    fun checkLoginAndNavigate(activity: Activity): Boolean

    /**
     * Opens the login flow from the given activity, which supplies the context to start from.
     */
    fun launchLogin(activity: Activity)
}
