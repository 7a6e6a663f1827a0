/*
 * Loads the list of heart-rate device types from the server when the screen is created and exposes
 * it through deviceTypesLiveData. onCreate calls getData, which runs through launchUI in
 * viewModelScope with the shared exception handler. It builds an HttpUiHandle bound to this view
 * model and publishes the response's dataX only when the request succeeded.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.mode.ApiDevice
import com.pelmenix.ebike.module.device.mode.javabean.HrmDevicesData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class HrmSelectTypeViewModel : BaseViewModel() {

    private val deviceTypes = MutableLiveData<List<HrmDevicesData>>()

    val deviceTypesLiveData get() = deviceTypes

    // 页面创建时回调
    override fun onCreate() {
        super.onCreate()
        getData()
    }

    // Launches in viewModelScope, adding the global exception handler when the context has none
    private fun launchUI(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            job()
        }
    }

    /**
     * 获取设备列表
     */
    fun getData() = launchUI {
        delay(0)
        val ui = HttpUiHandle.forViewModel(this@HrmSelectTypeViewModel)
            .setViewModel(this@HrmSelectTypeViewModel)
        // A null response, or one whose isSucceed is false, leaves the current list untouched.
        // clearData runs only just before a successful update.
        ApiDevice.api.getHeartRateDevices(ui)?.takeIf { it.isSucceed }?.also { data ->
            clearData()
            deviceTypes.value = data.dataX
        }
    }

}
