/*
 * Starts a coroutine when the view model is created that passes this view model to
 * HttpUiHandle.create.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class HrmTrainingViewModel : BaseViewModel() {
    private val liveData = MutableLiveData<Any?>()
    fun loadData(): Job {
        // The context starts empty. The global handler from BaseUtils is added only when it is
        // non-null; otherwise the coroutine runs with viewModelScope's own context alone.
        var context: CoroutineContext = EmptyCoroutineContext
        //没有异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        // The returned Job lets a caller cancel the work, and it is also cancelled when
        // viewModelScope is cleared with the view model.
        return viewModelScope.launch(context) {
            delay(0L)
            HttpUiHandle.create(this@HrmTrainingViewModel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadData()
        SpKey.hrmMacInfoKey
    }
}
