/*
 * Sends an email verification code and submits a password change, each as a coroutine in
 * viewModelScope. Both calls use the app-wide exception handler when one is set. Both pass the API
 * a UI handle built from this view model, and they act only on a non-null, succeeded response. A
 * sent code is signalled through verifyCodeResult. A successful update records that the user now
 * has a password and then calls finish().
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.encryption.Md5Utils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdatePasswordViewModel : BaseViewModel() {
    val verifyCodeResult = MutableLiveData<String>()
    private val passwordResult = MutableLiveData<Any>()
    /**
     * Read once when the view model is built, so later changes to the user service are not seen
     * here.
     */
    val hasPassword = RouterManage.userService?.isPasswordSet == true


    fun sendCode(email: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val response = ApiCommon.api.sendEmail(email, 6, HttpUiHandle.create(this@UpdatePasswordViewModel))
            if (response != null && response.isSucceed) {
                // The posted value carries no data; observers should treat any emission as the
                // code having been sent.
                verifyCodeResult.value = ""
            }
        }
    }

    fun postPassword(email: String, verifyCode: String, oldPassword: String, password: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // Both passwords go to the API as MD5 digests of the entered text, never as typed.
            val response = ApiLogin.api.updatePassword(
                email, verifyCode, Md5Utils.md5(oldPassword), Md5Utils.md5(password),
                HttpUiHandle.create(this@UpdatePasswordViewModel)
            )
            if (response != null && response.isSucceed) {
                // Only sets the flag when the user had no password at construction.
                if (!hasPassword) {
                    RouterManage.userService?.setHasPassword(true)
                }
                // Reached only on success, so a failed update leaves the screen open.
                finish()
            }
        }
    }
}
