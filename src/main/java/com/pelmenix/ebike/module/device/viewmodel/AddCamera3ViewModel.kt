/*
 * Calls getData from onCreate, which launches a coroutine in viewModelScope whose context carries
 * the BaseUtils exception handler if one exists.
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

class AddCamera3ViewModel:BaseViewModel() {
    private val data = MutableLiveData<Any>()

    fun getData(): Job {
        // With no elements yet, the context has no handler, so only BaseUtils decides whether one
        // is added.
        var context: CoroutineContext = EmptyCoroutineContext
        // Use the app-wide exception handler unless the context already carries one
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            // Non-positive delays return immediately, so this body finishes without suspending.
            delay(0L)
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }
}
