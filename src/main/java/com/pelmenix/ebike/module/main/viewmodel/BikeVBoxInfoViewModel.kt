/*
 * Loads a bike's component info through ApiMain when the view model is created, keeps the returned
 * vbox record and publishes its processed list to displayData for observers. getData stores the
 * record with setVboxInfo before converting it with handleData, so getVboxInfo returns the same
 * record the list was built from. A successful response without a vbox record calls
 * showViewModelText, and a null or failed result changes nothing.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.okhttputils.http.response.HttpResult
import com.pelmenix.ebike.libcore.utils.extend.showViewModelText
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeComponentInfoDdata
import com.pelmenix.ebike.module.main.mode.javabean.VboxInfoData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BikeVBoxInfoViewModel : BaseViewModel() {

    val displayData: MutableLiveData<List<BikeOtherInfoData>> = MutableLiveData()

    private var vboxInfo: VboxInfoData? = null

    fun getVboxInfo(): VboxInfoData? = vboxInfo

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    /**
     * Each call starts a separate request, and the returned Job lets callers cancel or join it.
     */
    fun getData(): Job {
        // Starts empty, so the handler check below always finds none and adds BaseUtils.coroutineExceptionHandler
        // whenever it is set.
        var context: CoroutineContext = EmptyCoroutineContext
        // Use the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@BikeVBoxInfoViewModel)
            handle.setLoadSwitchService(loadSwitchService)
            val result: HttpResult<BikeComponentInfoDdata>? = ApiMain.api.componentInfo(4, 1, handle)
            if (result != null && result.isSucceed) {
                if (result.data?.vboxInfo == null) {
                    showViewModelText()
                } else {
                    // 存储数据
                    setVboxInfo(result.dataX.vboxInfo)
                    // Assigned with value, which is allowed because viewModelScope runs on the
                    // main thread.
                    displayData.value = result.dataX.vboxInfo!!.handleData()
                }
            }
        }
    }

    /**
     * Replaces only the stored record, and displayData keeps its earlier list.
     */
    fun setVboxInfo(value: VboxInfoData?) {
        vboxInfo = value
    }
}
