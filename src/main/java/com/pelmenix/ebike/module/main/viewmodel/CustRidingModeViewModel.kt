/*
 * View model for a custom riding-mode screen that keeps five assist levels and fills each one's
 * support, max power and max torque from Bluetooth replies. onCreate registers three reply
 * observers per level, and each reply is written into its row in place, after which the row's
 * index is posted to changedIndex. It then calls fetchRidingModeData, which sends requests for
 * every level and keeps resending missing support and torque values until they arrive. Observers
 * are registered before any request goes out, so the first replies are not missed.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.formatValue
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.CustRidingModeData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CustRidingModeViewModel : BaseViewModel() {
    /**
     * List order fixes the index posted through changedIndex, so ECO is 0 and BOOST is 4.
     */
    val modes = MutableLiveData<List<CustRidingModeData>>().apply {
        value = listOf(
            CustRidingModeData(ResUtils.getString(R.string.main_bike_setting_crm_eco), AssisLevel.ECO),
            CustRidingModeData(
                ResUtils.getString(R.string.main_bike_setting_crm_eco_plus),
                AssisLevel.ECO_PLUS
            ),
            CustRidingModeData(ResUtils.getString(R.string.main_bike_setting_crm_tour), AssisLevel.TOUR),
            CustRidingModeData(
                ResUtils.getString(R.string.main_bike_setting_crm_tour_plus),
                AssisLevel.TOUR_PLUS
            ),
            CustRidingModeData(
                ResUtils.getString(R.string.main_bike_setting_crm_tour_boost),
                AssisLevel.BOOST
            )
        )
    }
    /**
     * Holds the index of the row last changed by a reply, and the rows in modes are mutated rather
     * than replaced.
     */
    val changedIndex=MutableLiveData<Int>()
    override fun onCreate() {
        super.onCreate()
        //助力比
        modes.value!!.forEachIndexed { index, data ->
            BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.SUPPORT)
                .toBikeLiveData()
                .observeXCreate(requireLifecycleOwner()) {
                    // Each observer captures its own row and index, so a support reply for TOUR
                    // changes only that row and posts 2.
                    onAssistSizeReceived(data, this, index, it)
                }
            BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.MAX_POWER)
                .toBikeLiveData()
                .observeXCreate(requireLifecycleOwner()) {
                    onMaxPowerReceived(data, this, index, it)
                }
            BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.MAX_TORQUE)
                .toBikeLiveData()
                .observeXCreate(requireLifecycleOwner()) {
                    onMaxTorqueReceived(data, this, index, it)
                }

        }
        // Called only after all fifteen observers (three ratio types for five levels) are
        // registered.
        fetchRidingModeData()

    }

    private fun onMaxTorqueReceived(
        data: CustRidingModeData,
        model: CustRidingModeViewModel,
        index: Int,
        result: BikeMessage
    ) {
        // A null result leaves the field null, so the retry loop in fetchRidingModeData sends the
        // torque request again.
        data.maxTorque = result.formatValue<Int>()
        // The reply may arrive off the main thread, so each index is set on the main thread
        // separately and every changed row is delivered.
        model.viewModelScope.launch { model.changedIndex.value = index }
    }

    private fun onMaxPowerReceived(
        data: CustRidingModeData,
        model: CustRidingModeViewModel,
        index: Int,
        result: BikeMessage
    ) {
        // The retry loop never checks maxPower, so this value comes only from the first round of
        // requests or later unsolicited replies.
        data.maxPower = result.formatValue<Int>()
        model.viewModelScope.launch { model.changedIndex.value = index }
    }

    private fun onAssistSizeReceived(
        data: CustRidingModeData,
        model: CustRidingModeViewModel,
        index: Int,
        result: BikeMessage
    ) {
        data.assisSize= result.formatValue<Int>()
        model.viewModelScope.launch { model.changedIndex.value = index }
    }

    /**
     * Sends one request per ratio type for a level; only the max power request passes 3 to
     * toRequest, while the other two use its default.
     */
    fun sendAssistRatios(data: CustRidingModeData) {
        BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.SUPPORT).toRequest().send()
        BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.MAX_POWER).toRequest(3).send()
        BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.MAX_TORQUE).toRequest().send()
    }

    fun fetchRidingModeData() {
        // 附加全局协程异常处理器
        var context: CoroutineContext = EmptyCoroutineContext
        // The handler from BaseUtils.coroutineExceptionHandler is added only when it is non-null.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context = context + BaseUtils.coroutineExceptionHandler!!
        }
        viewModelScope.launch(context) {
            delay(0)
            // 1. 一个顶层 launch，管理所有协程
            val serialNumber = BleMsgGet.getSerialNumberSync(BikeType.MC)
            // 1. 如果已有缓存，直接走缓存（同步）
            if (serialNumber == null) {
                var asyncContext: CoroutineContext = EmptyCoroutineContext
                if (asyncContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    asyncContext = asyncContext + BaseUtils.coroutineExceptionHandler!!
                }
                // The deferred is never awaited, so the serial number lookup runs alongside the
                // requests below and does not delay them.
                viewModelScope.async(asyncContext) {
                    delay(0)
                    val result = runCatching { BleMsgGet.getSerialNumber(BikeType.MC) }
                    val error = result.exceptionOrNull()
                    // 异常交给异常处理器，失败时返回 null
                    if (error != null && asyncContext is CoroutineExceptionHandler) {
                        asyncContext.handleException(this.coroutineContext, error)
                    }
                    result.getOrNull()
                }
            }
            // 4.1 第一次并行发出
            modes.value!!.forEach { sendAssistRatios(it) }
            // Waits 2300 ms after the first round before checking which values are still missing.
            delay(1150 * 2)
            // Each pass resends only missing support and torque requests, then waits another 2300
            // ms. The loop ends only when all five rows have both values, or when viewModelScope
            // is cancelled.
            while (true) {
                var isAllReceived = true
                modes.value!!.forEach { data ->
                    if (data.assisSize == null) {
                        isAllReceived = false
                        BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.SUPPORT)
                            .toRequest()
                            .send()
                    }
                    if (data.maxTorque == null) {
                        isAllReceived = false
                        BleApi.ASSIST_RATIO(
                            data.assisLevel,
                            AssistRatioType.MAX_TORQUE
                        ).toRequest().send()
                    }
                }


                // 全部收到，退出
                if (isAllReceived) break

                LogUtils.d("骑行模式指令正在重试")
                delay(1150 * 2)

            }
            // After every value has arrived, the coroutine waits a further 1000 ms before it
            // finishes.
            delay(1000 * 1)



        }

    }

}
