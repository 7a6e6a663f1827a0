/*
 * Feeds a riding-navigation screen with live ride data. Once loading is marked done, it subscribes
 * to RidingManage's track, pause and status streams and to three BLE command streams, and
 * republishes their results through its LiveData fields. BLE refreshes go through getBleData,
 * which reloads the one shared RidingMapData object and reposts it. While riding is active, a
 * coroutine repeats that refresh every second. All coroutines start through launchWithHandler in
 * viewModelScope.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.RidingMapData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RidingNavigationViewModel : BaseViewModel() {
    val httpMapData = MutableLiveData<Any?>()
    /**
     * Starts non-null so the `!!` in getBleData holds; the same object is later changed in place
     * rather than replaced.
     */
    val ridingMapData = MutableLiveData<RidingMapData>().apply { value = RidingMapData() }
    val trackPoints = MutableLiveData<List<MyLatLng>>()
    val startSignal = MutableLiveData<String>()
    val stopSignal = MutableLiveData<String>()

    /**
     * Holds the one-second polling coroutine; null when polling is stopped.
     */
    var job: Job? = null

    /**
     * Lazy single instance, so the same Observer is registered on all three BLE streams.
     */
    val bleObserve by lazy {
        Observer<BikeMessage> {
            getBleData()
        }
    }

    override fun markDataLoaded() {
        super.markDataLoaded()
        initData()
    }

    private fun initData() {
        getBleData()
        RidingManage.getInstance().locationLive.observeResume(requireLifecycleOwner(), {
            LogUtils.log("地图获取到的骑行点：${it.size}----${it}", null)
            trackPoints.postValue(it)
        })
        RidingManage.getInstance().pauseLive.observeResume(requireLifecycleOwner(), { active ->
            job?.cancel()
            job = null
            // True starts a new poller; false leaves polling stopped.
            if (active) {
                // Poll the BLE data once a second
                job = launchWithHandler {
                    while (true) {
                        getBleData()
                        delay(1000)
                    }
                }
            }
        })
        observeBleData()
        BleLiveData.bike.connectStatusLiveData.observeXCreate(requireLifecycleOwner(), { service ->
            if (job?.isActive != true) {
                ridingMapData.value = RidingMapData()
            }
        })
        RidingManage.getInstance().statusLive.observeXCreate(requireLifecycleOwner(), {
            if (it == RidingStatus.STOP) {
                trackPoints.postValue(emptyList())
                stopSignal.postValue("")
            }
            if (it == RidingStatus.START) {
                startSignal.postValue("")
            }
        })
        // Emits a signal for the state already reached at init, besides reacting to later status
        // changes.
        if (RidingManage.getInstance().isStarted()) {
            startSignal.postValue("")
        }
        if (RidingManage.getInstance().isStopped()) {
            stopSignal.postValue("")
        }
        if (!RidingManage.getInstance().isStopped()) {
            launchWithHandler {
                trackPoints.value = RidingManage.getInstance().gpsPoint()
            }
        }
    }

    fun getBleData() = launchWithHandler {
        ridingMapData.value!!.let {
            it.loadData()
            // Reposting the same mutated object is what notifies observers of the new values.
            ridingMapData.postValue(ridingMapData.value)
        }
    }

    fun getHttpData() = launchWithHandler {
        val handle = HttpUiHandle.forViewModel(this@RidingNavigationViewModel)
        handle.setActive(false)
        val result = ApiMain.api.mapData(handle)
        if (result.isSucceed) {
            httpMapData.value = result.dataX
        }
    }

    fun observeBleData() {
        // Returns without subscribing when no lifecycle owner is attached.
        val owner = lifecycleOwner ?: return
        BleApi.CMD_F103.toBikeLiveData().observeResume(owner, bleObserve)
        BleApi.CMD_F104.toBikeLiveData().observeResume(owner, bleObserve)
        BleApi.ODO_RANGE.toBikeLiveData().observeResume(owner, bleObserve)
    }

    override fun onResume() {
        super.onResume()
        getHttpData()
    }

    // Launches in viewModelScope with the shared exception handler, after an optional delay
    private fun launchWithHandler(delayTime: Long = 0, block: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Adds the shared exception handler only when BaseUtils provides one; otherwise the launch
        // uses no extra context.
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context += handler
            }
        }
        return viewModelScope.launch(context) {
            // With the default delayTime of 0, delay returns at once and block runs without
            // waiting.
            delay(delayTime)
            block()
        }
    }
}
