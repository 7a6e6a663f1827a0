/*
 * Registers a user and requests email verification codes through coroutines that call the remote
 * API with a UI handle bound to this view model; successful results are published as LiveData for
 * observers.
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.encryption.Md5Utils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.libcore.utils.extend.isSucceedNotNullStart
import kotlinx.coroutines.Job

class RegisterViewModel : BaseViewModel() {
    val userInfoLiveData = MutableLiveData<UserData>()

    val sendCodeLiveData = MutableLiveData<String>()


    fun register(
        userName: String,
        email: String,
        code: String,
        password: String
    ): Job {
        return launch {
            // The password is sent as its MD5 hash, not as typed.
            ApiLogin.api.register(
                userName,
                email,
                Md5Utils.md5(password),
                code,
                handle = HttpUiHandle.create(this@RegisterViewModel)
            )
                .isSucceedNotNullStart {
                    // The user is published only when the response carries user info; otherwise no
                    // value is emitted.
                    if (data?.userInfo != null) {
                        showContent()
                        // Both tokens are copied into userInfo before save, so the stored record
                        // includes them.
                        data?.let { it.userInfo?.token = it.token.accessToken }
                        data?.let { it.userInfo?.refreshToken = it.token.refreshToken }
                        data?.let { it.userInfo?.save() }
                        data?.let { it.userInfo?.let {
                            userInfoLiveData.value = it
                        }}
                    }
                }

        }
    }


    fun sendCode(email: String,
    ): Job {
        return launch {
            ApiCommon.api.sendEmail(email, 1, HttpUiHandle.create(this@RegisterViewModel))
                .isSucceedNotNullStart {
                    // The empty string carries no data; observers react to the emission itself.
                    sendCodeLiveData.value = ""
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

}
