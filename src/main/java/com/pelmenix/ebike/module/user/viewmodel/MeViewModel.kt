/*
 * Supplies the user profile to a screen through mainData. onCreate first shows the cached
 * UserInfoData.userInfo, then calls fetchData, and onResume calls it again on each return. When
 * logged out, fetchData posts the cached profile or an empty one. When logged in, it requests the
 * profile without toasts, saves the result and posts it. If the gender differs from the cached
 * profile, it also posts a GENDER_CHANG event on the bus.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MeViewModel : BaseViewModel() {

    val mainData by lazy { MutableLiveData<UserInfoData>() }

    fun fetchData() = launchGo {
        if (!RouterManage.isLogin()) {
            //用户没有登陆
            val values =
                UserInfoData.userInfo ?: UserInfoData()
            mainData.postValue(values)
            return@launchGo
        }
        val handle = HttpUiHandle.create(this@MeViewModel)
        handle.setActive(false)
        // Toasts are switched off for this request, so repeated refreshes on resume show no
        // message.
        handle.isToastEnabled = false
        val httpResult = ApiUser.api.userInfo(handle)
        if (httpResult != null && httpResult.isSucceed) {
            // Read before save() so that the gender check compares against the profile as it was
            // before this response.
            val userInfo2 = UserInfoData.userInfo
            httpResult.data?.save()
            // Fires when the gender changes, and also when only one side is null, but not when
            // both are null.
            if (userInfo2?.gender != httpResult.data?.gender) {
                EventBus.get("GENDER_CHANG").post(null)
            }
            mainData.value = httpResult.dataX
        }
    }

    override fun onCreate() {
        super.onCreate()
        val userInfo = UserInfoData.userInfo
        if (userInfo != null) {
            mainData.value = userInfo
        }
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        fetchData()
    }

    // Runs the job in viewModelScope, adding the shared exception handler when one is set
    private fun launchGo(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }
}
