/*
 * Runs the login screen's network actions (password, Google or Facebook, visitor, forgot-password
 * lookup) as coroutines in viewModelScope. Each successful login copies the access and refresh
 * tokens into the returned userInfo, saves it and then posts it to userLiveData, which the screen
 * observes. The one exception is a first third-party login, which caches the user and opens the
 * bind screen instead. Every launch gets its exception handling from exceptionContext.
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.extend.showResponseToast
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Description:登录模块ViewModel
 */
class LoginViewModel : BaseViewModel() {
    /**
     * 用户数据，登录成功后更新
     */
    val userLiveData: MutableLiveData<UserData> = MutableLiveData()

    /**
     * 协程上下文：有异常回调时使用它，否则使用全局异常处理
     */
    private fun exceptionContext(onError: ((Throwable) -> Unit)? = null): CoroutineContext {
        var context: CoroutineContext = EmptyCoroutineContext
        if (onError != null) {
            context += CoroutineExceptionHandler { _, throwable -> onError(throwable) }
        }
        // A context holds one element per key, so adding the global handler after a
        // caller-supplied one would replace it; the null check keeps the caller's handler and
        // falls back to BaseUtils' handler only when none was given.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        // Returns EmptyCoroutineContext when there is no callback and no global handler, leaving
        // failures to the scope's default handling.
        return context
    }

    /**
     * 忘记密码
     */
    fun jumpForgotPass(userName: String) = viewModelScope.launch(
        exceptionContext {
            // If the lookup throws, the forgot-password screen still opens, just without a
            // prefilled email.
            RouterJump.openForgotPassword()
        }
    ) {
        delay(0)
        // With a blank user name there is nothing to look up, so the request is skipped.
        if (userName.isEmpty()) {
            RouterJump.openForgotPassword()
            return@launch
        }
        val result = ApiLogin.api.userEmail(userName, HttpUiHandle.create(this@LoginViewModel))
        if (result.isSucceed) {
            // A successful response with null data opens the screen with an empty string rather
            // than calling the no-argument overload.
            RouterJump.openForgotPassword(result.data ?: "")
        } else {
            RouterJump.openForgotPassword()
        }
    }

    /**
     * 登录
     */
    fun login(userName: String, password: String) = viewModelScope.launch(
        exceptionContext()
    ) {
        delay(0)
        val uiHandle = HttpUiHandle.create(this@LoginViewModel)
        // Automatic toasts are turned off so that the else branch below shows each error only
        // once.
        uiHandle.isToastEnabled = false
        // The password passes through Md5Utils.md5, and only that result is sent to the server.
        val pass = Md5Utils.md5(password)
        val result = ApiLogin.api.login(userName, pass, uiHandle)
        // Success also needs a non-null userInfo, because the token copy, save and LiveData update
        // below all act on it.
        if (result.isSucceed && result.data?.userInfo != null) {
            showContent()
            // 设置token
            result.data?.apply {
                // Tokens are written onto userInfo before save(), so the stored user record
                // carries them.
                userInfo?.token = token.accessToken
                userInfo?.refreshToken = token.refreshToken
            }
            // 用户数据存储
            result.data?.userInfo?.save()
            // 更新一下数据
            result.data?.userInfo?.let { userLiveData.value = it }
        } else {
            // For code 10410 the server message is shown, and the forgot-password screen opens
            // with the email taken from dataX.
            if (result.code == 10410) {
                SuperToast.show(result.message)
                RouterJump.openForgotPassword(result.dataX.email)
            } else {
                result.showResponseToast()
            }
        }
    }

    /**
     * 三方登录，type为1时Facebook登录，否则Google登录
     */
    fun otherLogin(type: Int, ftoken: String) = viewModelScope.launch(
        exceptionContext()
    ) {
        delay(0)
        val uiHandle = HttpUiHandle.create(this@LoginViewModel)
        // Any type other than 1 is routed to the Google endpoint.
        val result = if (type != 1) {
            ApiLogin.api.googleLoggin(ftoken, uiHandle)
        } else {
            ApiLogin.api.facebookLogin(ftoken, uiHandle)
        }
        // A failed response, or one without userInfo, has no handling here beyond what uiHandle
        // does.
        if (result.isSucceed) {
            if (result.data?.userInfo != null) {
                showContent()
                // 设置token
                result.data?.apply {
                    userInfo?.token = token.accessToken
                    userInfo?.refreshToken = token.refreshToken
                }
                // The flag is read from the raw response path data.userInfo.firstLoginFlag. On 1
                // the user is only cached, not saved, and userLiveData is not updated.
                if (result.getLongValue("data", "userInfo", "firstLoginFlag") == 1L) {
                    // 首登录,信息放入缓存
                    UserData.cacheData(result.data?.userInfo!!)
                    // 跳转绑定界面
                    RouterJump.openLoginBind()
                } else {
                    // 用户数据存储
                    result.data?.userInfo?.save()
                    // 更新一下数据
                    result.data?.userInfo?.let { userLiveData.value = it }
                }
            }
        }
    }

    /**
     * 游客登录
     */
    fun visitorLogin() = viewModelScope.launch(
        exceptionContext()
    ) {
        delay(0)
        val uiHandle = HttpUiHandle.create(this@LoginViewModel)
        val result = ApiLogin.api.visitor(uiHandle)
        // Same success path as password login. On failure nothing happens here beyond the handling
        // uiHandle does with its default settings.
        if (result.isSucceed && result.data?.userInfo != null) {
            showContent()
            // 设置token
            result.data?.apply {
                userInfo?.token = token.accessToken
                userInfo?.refreshToken = token.refreshToken
            }
            // 用户数据存储
            result.data?.userInfo?.save()
            // 更新一下数据
            result.data?.userInfo?.let { userLiveData.value = it }
        }
    }
}
