/*
 * Redeems a shared-bike code through the main API and closes the screen once the server reports
 * success. Both public methods launch in viewModelScope and attach the global coroutine exception
 * handler when one is set. onCreate starts getData, which only suspends for zero time.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.okhttputils.http.response.HttpResponse
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

//共享车辆添加逻辑处理
class BikeSharedAddViewModel : BaseViewModel() {
    private val liveData = MutableLiveData<Any>()
    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData(): Job {
        // Because this starts empty, the handler check below always finds none and adds the global
        // handler whenever it is non-null.
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the global exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        // The returned Job lets callers cancel the work, and viewModelScope cancels it when the
        // view model is cleared.
        return viewModelScope.launch(context) {
            delay(0L)
        }
    }

    /**
     * 使用code
     * @param code String
     * @return Job
     */
    fun verifyCode(code: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the global exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // A null or unsuccessful response leaves the screen open, and only a successful one
            // reaches finish().
            val response: HttpResponse? =
                ApiMain.api.bikeShareUse(code, HttpUiHandle.create(this@BikeSharedAddViewModel).setViewModel(this@BikeSharedAddViewModel))

            if (response != null) {
                if (response.isSucceed) {
                    finish()
                }
            }
        }
    }
}
