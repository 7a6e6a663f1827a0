/*
 * Keeps one riding-status object in LiveData and reloads it when the bike or heart-rate monitor
 * sends new data over Bluetooth. Once data is marked loaded, refreshData does one load with a null
 * type and then subscribes to connection and message streams through lifecycleOwner. Each bike
 * command message calls getData with its own numeric type, which is passed on to loadData. A
 * change in bike connection status replaces the status object with a new one. Resuming also starts
 * weather polling.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.ble.bluetooth.toLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.HrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.module.main.mode.javabean.RidingStatusData
import com.pelmenix.ebike.module.main.utils.WeatherManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RidingStatusViewModel : BaseViewModel() {

    /**
     * Starts with an empty object, so the non-null assertion in getData holds before any data
     * arrives.
     */
    val statusData = MutableLiveData<RidingStatusData>().apply { value = RidingStatusData() }

    val serviceLiveData = MutableLiveData<BaseImplBleService>()


    val heartRateLiveData = MutableLiveData<Int>()

    val bikeInfoLiveData = MutableLiveData<Boolean>()

    private fun refreshData(){
        // Passes null instead of one of the command types that the observers below use.
        getData(null)
        startLiveData()
    }

    override fun markDataLoaded() {
        super.markDataLoaded()
        refreshData()
    }

    /**
     * type = 1 CMD_F103
     * type = 2 CMD_F104
     * type = 3 MOTOR_POWER
     * type = 4 HUMAN_POWER
     */
    fun getData(type: Int?): Job {
        // The context starts empty, so the check below always passes and the global handler is
        // added whenever one is set.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理时使用全局的
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val data = statusData.value!!
            data.loadData(type)
            // Assigning the same instance back notifies observers of any changes made through
            // data.
            statusData.value = statusData.value
        }
    }


    /**
     * 开始监听实时数据
     */
    fun startLiveData() {

        // Nothing is subscribed while lifecycleOwner is null.
        lifecycleOwner?.apply {
            //车
            BleLiveData.bike.connectStatusLiveData.observeX(this) {
                // Drops the previous object on each connection-status change, so values from an
                // earlier connection are not kept.
                statusData.value = RidingStatusData()
                serviceLiveData.postValue(it)
            }

            // bikeInfoLiveData gets the readiness of the hrm connection, not of the bike.
            BleLiveData.hrm.connectStatusLiveData.observe(this){bike->
                bikeInfoLiveData.postValue(bike.isServiceReady())
            }

            //心率
            HrmRateMessage.default.toLiveData().observeResume(this) {
                // The cast throws if any other message type arrives on this stream.
                it as HrmRateMessage
                heartRateLiveData.postValue(it.heartRate)
            }



            // Each command here maps to the type numbers listed on getData.
            BleApi.CMD_F103.toBikeLiveData().observeResume(this) {

                getData(1)
            }

            BleApi.CMD_F104.toBikeLiveData().observeResume(this) {

                getData(2)
            }

            BleApi.MOTOR_POWER.toBikeLiveData().observeResume(this) {
                getData(3)
            }

            BleApi.HUMAN_POWER.toBikeLiveData().observeResume(this) {
                getData(4)
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // Polling starts on every resume, and onStop does not stop it.
        WeatherManage.get().startPolling()
    }
    override fun onStop() {
        super.onStop()
    }
}
