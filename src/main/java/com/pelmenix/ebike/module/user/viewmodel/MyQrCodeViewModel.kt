/*
 * Sets up a view model whose getData launches a coroutine on viewModelScope, adding the app-wide
 * exception handler when one is set, and creates an HttpUiHandle bound to this view model.
 * onCreate calls getData once.
 */
package com.pelmenix.ebike.module.user.viewmodel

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

class MyQrCodeViewModel() :
    BaseViewModel() {
    /**
     * Private, and created only on first access.
     */
    private val mainData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            HttpUiHandle.create(this@MyQrCodeViewModel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }
}
