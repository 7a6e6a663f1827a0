/*
 * Exposes a scan status to observers. onCreate launches fetchScanData and then posts status 2 at
 * once, without waiting for that job. fetchScanData runs in viewModelScope, with the global
 * BaseUtils exception handler when one is set. Its body only gets an HttpUiHandle for this
 * ViewModel and writes no LiveData.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainScanViewModel : BaseViewModel() {
    val scanStatus = MutableLiveData<Int>()
    private val scanData = MutableLiveData<Any>()
    override fun onCreate() {
        super.onCreate()
        fetchScanData()
        // postValue hands the value to the main thread, so observers get 2 after onCreate returns
        // rather than during it.
        scanStatus.postValue(2)
    }

    fun fetchScanData(): Job {
        val job: suspend () -> Unit = {
            HttpUiHandle.forViewModel(this@MainScanViewModel)
        }
        // The context starts empty, so only the presence of the BaseUtils handler decides whether
        // one is added.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }
}
