/*
 * Backs a bike-share screen: it fetches a share count into countData on every resume, generates a
 * share code for a chosen number of days, and checks for an existing code. Each request runs
 * through requestHttp as a coroutine in viewModelScope, so pending calls end with the ViewModel.
 * Results either update LiveData or open the code-info route.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BikeShareViewModel: BaseViewModel() {


    override fun onCreate() {
        super.onCreate()

    }

    override fun onResume() {
        super.onResume()
        // The count is fetched again each time the screen resumes, not only once.
        getData()
    }

    /**
     * Unset until a successful count response; a null data field is published as 0.
     */
    val countData = MutableLiveData<Int>()

    /**
     * Launches the job in viewModelScope, adding the global exception handler
     * when the context does not carry one yet.
     */
    private fun requestHttp(delayTime: Long = 0, job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // The context always starts empty, so this check always passes; the handler from
        // BaseUtils.coroutineExceptionHandler is added whenever it is non-null.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            // getData, submit and check all keep the default delayTime of 0, so their jobs start
            // without waiting.
            delay(delayTime)
            job()
        }
    }

    fun getData() = requestHttp {
        val handle = HttpUiHandle.create(this@BikeShareViewModel).setViewModel(this@BikeShareViewModel)
        val api = ApiMain.api.bikeShareCount(handle)
        if (api != null && api.isSucceed) {
            countData.value = api.data ?: 0
        }
    }

    fun submit(days: Int) = requestHttp {
        val handle = HttpUiHandle.create(this@BikeShareViewModel).setViewModel(this@BikeShareViewModel)
        // Only submit turns on error toasts; getData and check leave the handle's default.
        handle.setToastOnError(true)

        val api = ApiMain.api.bikeShareGen(days, handle)
        if (api != null && api.isSucceed) {
            // finish() runs before the jump, and only when generation succeeded; a failed or null
            // response does neither.
            finish()
            RouterJump.navigate("/main/activity/bike/share/codeinfo", mapOf("FLAG_DATA" to api.dataX))
        }
    }

    fun check(s: () -> Unit) = requestHttp {
        val handle = HttpUiHandle.create(this@BikeShareViewModel).setViewModel(this@BikeShareViewModel)
        val api = ApiMain.api.bikeShareCheck(handle)
        when {
            api != null && api.isSucceed ->
                when (api.data == null) {
                    true -> s.invoke()
                    else -> RouterJump.navigate("/main/activity/bike/share/codeinfo", mapOf("FLAG_DATA" to api.data as Serializable))

                }
            else -> {}
        }
    }
}
