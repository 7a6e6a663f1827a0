/*
 * Drives a firmware-update screen through three network calls on ApiMain.api: an initial query, a
 * start request and a result poll, each launched by launchWithHandler in viewModelScope. Results
 * flow into two LiveData fields, with otaState carrying the numeric state codes and
 * upgradeVersions2 the offered versions. onCreate runs the query first. If the server reports an
 * update already running, or once startOta succeeds, polling starts and repeats every second until
 * a state other than 1 arrives.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.UpgradeVersionData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtaViewModel : BaseViewModel() {


    /**
     * When the response is null or not successful, neither LiveData is touched, so observers keep
     * their previous values.
     */
    fun getData(): Job = launchWithHandler {
        val result = ApiMain.api.otaUpdateList(
            HttpUiHandle.create(this@OtaViewModel)
                .setViewModel(this@OtaViewModel)
        )
        if (result != null && result.isSucceed) {
            if (result.dataX.status == 1) {
                //如果Ota进度返回了1，则代表次OTA正在进行中
                otaState.value = 1
                startGetOtaResult()
            } else {
                val upgradeVersions = result.dataX.upgradeVersions
                if (upgradeVersions.isNullOrEmpty()) {
                    // A null list and an empty list both map to state 4.
                    otaState.value = 4
                } else {
                    upgradeVersions2.value = result.dataX.upgradeVersions!!
                    otaState.value = 0
                }
            }
        }
    }

    val upgradeVersions2 = MutableLiveData<List<UpgradeVersionData>>()
    val otaState = MutableLiveData<Int>()//0 可以OTA,,1 正在OTA, 2OTA成功, 3OTA失败，4无可升级版本
    override fun onCreate() {
        super.onCreate()
        getData()

    }

    fun startOta(): Job = launchWithHandler {
        val handle = HttpUiHandle.create(this@OtaViewModel)
        handle.setCanceledOnTouchOutside(false)
        val response = ApiMain.api.startOta(handle)
        if (response != null && response.isSucceed) {
            otaState.value = 1
            startGetOtaResult()//开始监听OTA结果
        }
    }

    //轮询获取OTA结果
    private fun startGetOtaResult(): Job = launchWithHandler {
        // The only exit is the labelled return, reached when a successful response carries a state
        // other than 1; null or failed responses just wait a second and retry.
        while (true) {
            // runCatching swallows exceptions from one request, so a network error does not end
            // the poll; the labelled return still leaves the coroutine because runCatching is
            // inline.
            runCatching {
                val handle = HttpUiHandle.create(this@OtaViewModel)
                handle.setCanceledOnTouchOutside(false)
                handle.setActive(false)
                val result = ApiMain.api.otaResult(handle)
                if (result != null && result.isSucceed) {
                    val state = result.getIntValue("data")
                    otaState.value = state
                    if (state == 2) {
                        // Posted only for state 2, just before the loop stops, so each poll posts
                        // it at most once.
                        EventBus.get("OTA_SUCCESS").post(null)
                    }
                    if (state != 1) {
                        //结果出来了,不是升级中,停止轮询
                        return@launchWithHandler
                    }
                }
                result
            }
            delay(1000)
        }
    }

    // Launches in viewModelScope, adding the app-wide exception handler when one is configured
    private fun launchWithHandler(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            // The shared handler is added only when one is set; otherwise uncaught failures get
            // viewModelScope's default handling.
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context = context.plus(handler)
            }
        }
        return viewModelScope.launch(context) {
            job()
        }
    }


}
