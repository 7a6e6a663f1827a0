/*
 * Exposes the current user's settings through a LiveData and sends changes to the server. On
 * creation it publishes the settings already cached in UserInfoData. postData replaces the value
 * with the server's returned settings and saves them on success, and otherwise re-emits the old
 * value. Both methods launch in viewModelScope.
 */
package com.pelmenix.ebike.module.user.viewmodel.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SettingViewModel : BaseViewModel() {

    /**
     * Null when no user or settings are cached, and it is set to null if a successful reply
     * carries no settings.
     */
    val liveData = MutableLiveData<UserInfoSettingData?>()
    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        // The value comes from the in-memory UserInfoData, so no network call is made here.
        return viewModelScope.launch(context) {
            delay(0L)
            liveData.value = UserInfoData.userInfo?.userSettings
            HttpUiHandle.create(this@SettingViewModel)
        }
    }

    fun postData(data: UserInfoSettingPostData): Job {
        // On failure re-emit the current value so observers refresh their state
        var context: CoroutineContext = CoroutineExceptionHandler { _, _ ->
            liveData.value = liveData.value
        }
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@SettingViewModel)
            val result = ApiUser.api.postSetting(data, handle)
            // A null result and an unsuccessful result both take the else branch.
            if (result?.isSucceed == true) {
                liveData.value = result.data?.userSettings
                // The settings are saved only after the LiveData is updated, and only when the
                // reply carries data.
                result.data?.save()
            } else {
                liveData.value = liveData.value
            }
        }
    }

}
