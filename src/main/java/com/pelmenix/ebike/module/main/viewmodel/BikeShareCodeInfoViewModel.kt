/*
 * Publishes bike share-code data through codeLiveData for observers. onCreate calls getData, which
 * shows router-supplied infoData when present and otherwise requests the data from the server. The
 * request coroutine runs in viewModelScope, with the global coroutine exception handler added when
 * one is set.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareCodeData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BikeShareCodeInfoViewModel : BaseViewModel() {
    /**
     * Filled by the generated injector from the intent extra of the same name. While it is null,
     * getData falls back to the network request.
     */
    @Autowired(name = "FLAG_DATA")
    var infoData: BikeShareCodeData? = null

    val codeLiveData = MutableLiveData<BikeShareCodeData>()

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData(): Job {
        val job: suspend () -> Unit = job@{
            val handle = HttpUiHandle.create(this@BikeShareCodeInfoViewModel).setViewModel(this@BikeShareCodeInfoViewModel)
            // Data passed in by the router is shown directly without a request
            if (infoData != null) {
                codeLiveData.value = infoData
                return@job
            }
            // A null or unsuccessful result posts nothing and skips showContent.
            val result = ApiMain.api.bikeShareCheck(handle)
            if (result != null && result.isSucceed) {
                showContent()
                // Setting value directly relies on viewModelScope dispatching on the main thread.
                codeLiveData.value = result.dataX

            }
        }
        // The context starts empty, so the check below adds the global handler whenever BaseUtils
        // provides one.
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the global exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        // The returned Job lets callers cancel this load. It is also cancelled when the view
        // model's scope is cleared.
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }
}
