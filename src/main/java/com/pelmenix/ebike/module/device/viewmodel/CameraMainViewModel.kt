/*
 * Starts a coroutine in the view model's scope whenever onCreate runs. The global exception
 * handler from BaseUtils is added when the context has none. The coroutine only suspends once with
 * delay(0) and then completes.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraMainViewModel : BaseViewModel() {

    private val dataLiveData = MutableLiveData<Any>()

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            // The handler from BaseUtils.coroutineExceptionHandler is added only when the context holds none, so an
            // explicit handler is never replaced.
            context += BaseUtils.coroutineExceptionHandler!!
        }
        // The returned Job lets a caller cancel or wait for the launch. It is also cancelled with
        // viewModelScope when the view model is cleared.
        return viewModelScope.launch(context) {
            delay(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

}
