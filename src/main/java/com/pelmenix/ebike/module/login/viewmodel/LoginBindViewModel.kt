/*
 * Sends an email verification code and then binds that email to the signed-in account using the
 * code. Each method wraps its request in a suspend lambda and launches it in viewModelScope,
 * adding the global coroutine exception handler when one is set. Results reach the UI only through
 * the two LiveData fields, which are set only on success. postBind needs a stored user with a
 * token.
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LoginBindViewModel : BaseViewModel() {
    /**
     * 绑定后的用户信息
     */
    val userLiveData: MutableLiveData<UserData> = MutableLiveData<UserData>()

    /**
     * 验证码发送结果
     */
    val sendCodeResult: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 绑定邮箱
     */
    fun postBind(email: String, verifyCode: String): Job {
        // If getUserData returns null, the !! throws inside the coroutine, so the bind request is
        // never sent.
        val job: suspend () -> Unit = {
            ApiLogin.api.bind(
                email, verifyCode,
                UserData.getUserData()!!.token, HttpUiHandle.create(this@LoginBindViewModel)
            )?.let {
                if (it.isSucceed) {
                    showContent()
                    // Copies the access and refresh tokens from the response onto userInfo before
                    // save, so the stored user carries the new tokens.
                    it.data?.let { data ->
                        data.userInfo?.token = data.token.accessToken
                        data.userInfo?.refreshToken = data.token.refreshToken
                    }
                    it.data?.userInfo?.save()
                    it.data?.userInfo?.let { user -> userLiveData.value = user }
                }
            }
        }
        // The context starts empty, so this null check always passes, and the global handler is
        // added whenever BaseUtils provides one.
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有设置异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context = context + handler
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            job()
        }
    }

    /**
     * 发送验证码
     */
    fun sendCode(email: String): Job {
        val job: suspend () -> Unit = {
            ApiCommon.api.sendEmail(
                email, 3, HttpUiHandle.create(this@LoginBindViewModel)
            )?.let {
                // Success is signalled with an empty string, so observers can only react to the
                // update, not to its content.
                if (it.isSucceed) sendCodeResult.value = ""
            }
        }
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有设置异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context = context + handler
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            job()
        }
    }
}
