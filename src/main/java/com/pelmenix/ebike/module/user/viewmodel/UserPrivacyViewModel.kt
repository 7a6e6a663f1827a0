/*
 * Keeps the user's privacy settings in LiveData, seeded from the cached user info on create and
 * replaced after a settings post succeeds. Both flows go through runUi, which launches on
 * viewModelScope after an optional delay and adds the app-wide exception handler when no handler
 * is given.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserPrivacyViewModel : BaseViewModel() {
    /**
     * Holds null when the cached user info or its settings are absent.
     */
    val settings = MutableLiveData<UserInfoSettingData?>()
    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData() = runUi {
        settings.value = UserInfoData.userInfo?.userSettings
        HttpUiHandle.create(this@UserPrivacyViewModel)

    }

    /**
     * Because this call supplies its own handler, runUi does not add the app-wide one, so
     * exceptions from the request reach handleException below.
     */
    fun postData(data: UserInfoSettingPostData)=runUi(object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Re-emits the current value, the same as the failure branch, so a thrown error also
            // makes observers redraw the previous settings.
            settings.value = settings.value
        }
    }) {
        val uiHandle = HttpUiHandle.create(this@UserPrivacyViewModel)
        val result = ApiUser.api.postSetting(data, uiHandle)
        if (result?.isSucceed == true) {
            settings.value = result.data?.userSettings
            // The new settings come from the response and not from the posted data, and are saved
            // only on success.
            result.data?.save()
        } else {
            // re-emit the current value so observers restore their state
            settings.value = settings.value
        }
    }

    private fun runUi(
        context: CoroutineContext = EmptyCoroutineContext,
        delayTime: Long = 0,
        job: suspend () -> Unit
    ): Job {
        var launchContext = context
        // fall back to the app-wide exception handler when none is given
        if (launchContext[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                launchContext += handler
            }
        }
        return viewModelScope.launch(launchContext) {
            delay(delayTime)
            job()
        }
    }


}
