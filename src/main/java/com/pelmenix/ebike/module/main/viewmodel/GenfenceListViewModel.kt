/*
 * Holds the electronic fence list and the fence delete request. The list sits in LiveData, and
 * onCreate starts the first load as a starting load. Each public method wraps its request in a
 * suspend lambda. It then launches that lambda in viewModelScope, adding the global BaseUtils
 * exception handler when one is set. Deleting only reports success through a callback and never
 * changes genfenceList itself.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.welranor.loadswitch.ContextData
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 电子围栏列表ViewModel
 */
class GenfenceListViewModel : BaseListViewModel() {
    
    /**
     * 电子围栏列表
     */
    val genfenceList = MutableLiveData<MutableList<GenFenceData>>()

    override fun onCreate() {
        super.onCreate()
        loadGenfenceData(true)
    }

    /**
     * 加载电子围栏数据
     */
    fun loadGenfenceData(isStart: Boolean): Job {
        // Only a starting load shows loading and calls clearData. A null or failed result leaves
        // genfenceList with its previous value.
        val job: suspend () -> Unit = {
            if (isStart) {
                showLoading(ContextData())
            }
            val result = ApiMain.api.genfenceList(
                HttpUiHandle.forViewModel(this@GenfenceListViewModel).setViewModel(this@GenfenceListViewModel)
            )
            if (result != null && result.isSucceed) {
                if (isStart) {
                    clearData()
                }
                val dataX = result.dataX
                // Setting value is allowed here because viewModelScope dispatches on the main
                // thread. A list that is already mutable is stored as is, and any other list is
                // copied first.
                genfenceList.value = if (dataX is MutableList) dataX else dataX.toMutableList()
            }
        }
        // The context starts empty, so the handler check below always passes, and only the
        // BaseUtils handler decides what is added.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                // The handler from BaseUtils.coroutineExceptionHandler is attached only when it is non-null; otherwise
                // the coroutine runs with the scope's default handling.
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }

    /**
     * 删除电子围栏
     */
    fun deleteGenfence(data: GenFenceData, success: () -> Unit): Job {
        val job: suspend () -> Unit = job@{
            // An empty id ends the job without a request or a callback.
            if (data.id.isEmpty()) return@job
            val result = ApiMain.api.genfenceDelete(data.id, HttpUiHandle.forViewModel(this@GenfenceListViewModel))
            if (result != null && result.isSucceed) {
                // The fence list is not reloaded here, so the caller must refresh it or drop the
                // item.
                success()
            }
        }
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
