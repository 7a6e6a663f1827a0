/*
 * Shows the riding camera screen's content once the ViewModel is created. onCreate calls getData,
 * which launches a coroutine in viewModelScope that calls showContent, adding BaseUtils' shared
 * exception handler to the coroutine context when one is set.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RidingCameraViewModel : BaseViewModel() {
    private val mainData by lazy { MutableLiveData<String>() }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        // Bound to viewModelScope, so the job is cancelled when the ViewModel is cleared; callers
        // can also cancel the returned Job or wait on it.
        return viewModelScope.launch(context) {
            delay(0)
            showContent()
        }
    }

}
