/*
 * Drives a password-reset screen. sendCode asks the backend to email a verification code and
 * reports success through sendCodeResult. postPassword submits the email, the code and an MD5 hash
 * of the new password, then calls finish() on success. Both launch a coroutine in viewModelScope,
 * attaching BaseUtils' shared exception handler when one is set, and pass a UI handle built from
 * this view model to each request.
 */
package com.pelmenix.ebike.module.login.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.encryption.Md5Utils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ForgotPassViewModel : BaseViewModel() {
    private val passwordLiveData = MutableLiveData<Any>()
    val sendCodeResult = MutableLiveData<String>()
    var flagData: String = ""
        private set

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing extra becomes an empty string, so flagData is never null.
        flagData = intent.getStringExtra("FLAG_DATA") ?: ""
    }

    fun postPassword(email: String, verifyCode: String, password: String): Job {
        // Add the global exception handler when the context has none
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                // If BaseUtils has no handler, the coroutine runs without one of its own.
                context = context + handler
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val response = ApiLogin.api.resetPass(
                email,
                verifyCode,
                Md5Utils.md5(password),
                HttpUiHandle.create(this@ForgotPassViewModel)
            )
            // A null or failed response leaves the screen open.
            if (response != null && response.isSucceed) {
                //修改成功，关闭页面
                finish()
            }
        }
    }

    fun sendCode(email: String): Job {
        // Add the global exception handler when the context has none
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context = context + handler
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val response = ApiCommon.api.sendEmail(
                email,
                2,
                HttpUiHandle.create(this@ForgotPassViewModel)
            )
            if (response != null && response.isSucceed) {
                // The empty string is only a success signal, and observers react to the change
                // rather than to its content.
                sendCodeResult.value = ""
            }
        }
    }
}
