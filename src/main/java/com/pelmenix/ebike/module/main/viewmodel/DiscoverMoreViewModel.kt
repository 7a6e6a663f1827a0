/*
 * Fetches the "more" dictionary content for the discover list and publishes a successful
 * response's data to mainData. A fetch is started every time markDataLoaded runs, after the base
 * class has handled it. Each call launches a new request in viewModelScope.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.NewsMoreData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DiscoverMoreViewModel : BaseListViewModel() {
    /**
     * mainData is created on first access, so observers and the fetch share one LiveData instance.
     */
    val mainData by lazy {
        MutableLiveData<NewsMoreData>()
    }

    override fun markDataLoaded() {
        super.markDataLoaded()
        fetchDictionary()
    }

    fun fetchDictionary(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理时使用全局的协程异常处理
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context += handler
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // Unlike the diagnosis report request, this HTTP handle is also bound to this view
            // model through setViewModel.
            ApiMain.api.dictionaryMore(HttpUiHandle.create(this@DiscoverMoreViewModel)
                .setViewModel(this@DiscoverMoreViewModel))
                ?.let { response ->
                    if (response.isSucceed) {
                        // A null or failed response leaves mainData at its previous value.
                        mainData.value = response.dataX
                    }
                }
        }
    }
}
