/*
 * Saves a geofence (name, radius and map point) to the server and closes the screen on success.
 * For an existing fence, initIntent must run before postData so that the fence's id goes into the
 * request; if not, the id is sent as null. postData launches in viewModelScope, adding the shared
 * exception handler when one is set. The handle created there is passed to the API call.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData
import com.pelmenix.ebike.module.main.mode.javabean.GenFencePostData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class AddGeofenceViewModel : BaseViewModel() {

    private val dataLiveData = MutableLiveData<Any>()

    /**
     * Set only from the intent extra and read through getGenFenceData when posting.
     */
    private var fenceData: GenFenceData? = null


    fun postData(name: String, radius: Int, gps: MyLatLng): Job {
        // Starts empty, so the handler check below always finds none and the shared handler is
        // added whenever it is non-null.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未设置异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            // BaseUtils.coroutineExceptionHandler is read twice, so a null second read would throw at the !! even though
            // the first read passed.
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.forViewModel(this@AddGeofenceViewModel).apply {
                //开启请求框
                postRequestStart()
            }
            // 执行请求
            val postData = GenFencePostData(getGenFenceData()?.id, LocationUtils.reverseGeocode(gps),
                    gps.latitude.toString(), gps.longitude.toString(), name, radius)
            // The address field comes from reverse-geocoding the same point whose coordinates are
            // sent as strings.
            val httpResponse = ApiMain.api.saveGenfence(postData, handle)
            // A null response or a failed isSucceed posts no event and leaves the screen open.
            httpResponse?.let {
                if (it.isSucceed) {
                    // The event is posted before the screen closes, with a null payload.
                    EventBus.get("GENFENCE_CHANGE").post(null)
                    finish()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
    }


    override fun initIntent(intent: Intent) {
        super.initIntent(intent)

        (intent.getSerializableExtra("FLAG_DATA") as? GenFenceData)?.let {
            // A missing extra, or one of another type, leaves fenceData as it was.
            fenceData = it
        }

    }

    /**
     * Returns null until initIntent has received a GenFenceData.
     */
    fun getGenFenceData(): GenFenceData? {
        return fenceData
    }

}
