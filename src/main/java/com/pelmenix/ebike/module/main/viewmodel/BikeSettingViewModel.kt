/*
 * Backs a bike settings screen: it reads the display unit and speed limit from the connected bike
 * over BLE, mirrors cached bike info, checks for a new firmware version, opens a speed limit
 * dialog and saves name or model changes. Each coroutine here starts through launchWithHandler or
 * asyncWithHandler, so failures go to the global handler rather than being caught per call.
 * getData runs on create and on each resume, and the connection observer reruns getBleData
 * whenever the bike is connected. getSpeedLimitConfig needs both a speed limit and the common
 * config before handleResult shows the dialog, and it keeps both in fields so later calls skip
 * those fetches.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.unitHLabel
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.javabean.CommonConfigData
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.dialog.SpeedLimitDialog
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import com.pelmenix.ebike.module.main.mode.javabean.HasNewVersion
import com.pelmenix.ebike.module.main.utils.EBikeManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BikeSettingViewModel : BaseViewModel() {

    val bikeInfo = MutableLiveData<BikeInfoData>()
    val speedLimitText = MutableLiveData<String>()
    val unitType = MutableLiveData<BikeUnitType?>()
    /**
     * Null until a BLE read succeeds; getSpeedLimitConfig treats null as a reason to read again.
     */
    var speedLimit: Float? = null
    /**
     * Holds only a succeeded config response; once set, getSpeedLimitConfig goes straight to
     * handleResult without a network call.
     */
    var commonConfigResult: HttpResult<CommonConfigData>? = null

    private fun updateSpeedLimitText() {
        // A null limit gives an empty string with no unit; otherwise the value is converted,
        // formatted and followed by a space and unitHLabel.
        speedLimitText.value = (speedLimit?.convertDistance()?.formatNumber() ?: "").let { if (it.isNotEmpty()) "$it $unitHLabel" else it }
    }

    // Empty context plus the global exception handler from BaseUtils, if one is set
    private fun handlerContext(): CoroutineContext {
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context = context + BaseUtils.coroutineExceptionHandler!!
        }
        return context
    }

    private fun launchWithHandler(job: suspend () -> Unit): Job =
        viewModelScope.launch(handlerContext()) { job() }

    // A failure is passed to the global exception handler (if any) and yields null
    private fun <T> asyncWithHandler(job: suspend () -> T): Deferred<T?> {
        val context = handlerContext()
        // Bound to viewModelScope, so the job is cancelled when the ViewModel is cleared.
        return viewModelScope.async(context) {
            runCatching { job() }
                .onFailure { e ->
                    (context as? CoroutineExceptionHandler)?.handleException(this.coroutineContext, e)
                }
                .getOrNull()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Called on each connection status change, but BLE reads only happen if isConnected
        // reports a live connection.
        BleLiveData.bike.connectStatusLiveData.observeX(requireLifecycleOwner()) {
            if (BleManager.get().isConnected()) {
                getBleData()
            }
        }
        getData()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    fun getBleData() = launchWithHandler {
        // Both reads are started before either is awaited, so they run at the same time; a failed
        // read gives null.
        val unitTypeAsync = asyncWithHandler {
            BleMsgGet.getDisplayUnitType()
        }
        val speedLimitAsync = asyncWithHandler {
            BleMsgGet.getSpeedLimit()
        }
        unitType.value = unitTypeAsync.await()
        // A null result here clears the speed limit text to an empty string.
        speedLimit = speedLimitAsync.await()
        updateSpeedLimitText()
    }

    fun getData() = launchWithHandler {
        // getBleData launches its own coroutine, so the bike info copy and version check below do
        // not wait for the BLE reads.
        getBleData()
        EBikeManage.instance.bikeInfoLiveData.value?.let {
            bikeInfo.value = it
        }
        // Runs only when a bike is selected; the id is written into the result before it is posted
        // on the OTA_HAS_VERSION bus.
        EBikeManage.instance.selectedBike?.bikeId?.also { bikeId ->
            ApiMain.api.existNewVersion().apply {
                if (isSucceed) {
                    dataX!!.bikeId = bikeId
                    EventBus.get<HasNewVersion>("OTA_HAS_VERSION").post(dataX)
                }
            }
        }
    }

    fun getSpeedLimitConfig() = launchWithHandler {
        if (speedLimit == null) {
            // Reads the limit from the bike again, with request start and end signals around the
            // read.
            HttpUiHandle.create(this@BikeSettingViewModel).apply {
                postRequestStart()
                speedLimit = BleMsgGet.getSpeedLimit()
                updateSpeedLimitText()
                postNoResult()
            }
        }
        // Still null means the bike gave no value, so a failure toast is shown and no config is
        // fetched.
        if (speedLimit == null) {
            SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
            return@launchWithHandler
        }
        if (commonConfigResult != null) {
            handleResult()
            return@launchWithHandler
        }
        // A null or failed response is not cached, so the next call sends a new request.
        HttpUiHandle.create(this@BikeSettingViewModel).let { handle ->
            ApiCommon.api.commonConfig(handle)?.apply {
                if (isSucceed) {
                    commonConfigResult = this
                    handleResult()
                }
            }
        }
    }

    private fun handleResult() = launchWithHandler {
        if (BleManager.get().isConnected()) {
            speedLimitText.value = (speedLimit?.convertDistance()?.formatNumber() ?: "").let { if (it.isNotEmpty()) "$it $unitHLabel" else it }
            // Gets the current limit, 5 and the configured limit; its callback reads the limit
            // back from the bike and refreshes the text.
            SpeedLimitDialog(
                currentActivity(), speedLimit, 5,
                commonConfigResult!!.dataX.speedLimit
            ) {
                launchWithHandler {
                    speedLimit = BleMsgGet.getSpeedLimit()
                    speedLimitText.value = (speedLimit?.convertDistance()?.formatNumber() ?: "").let { if (it.isNotEmpty()) "$it $unitHLabel" else it }
                }
            }.show()
        } else {
            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
        }
    }

    fun updateBike(name: String?, model: BikeModelData?) = launchWithHandler {
        // On success the cached bikeInfo is changed in place; a null name or model leaves that
        // field as it was.
        ApiMain.api.bikeUpdate(
            name,
            model?.modelId,
            handle = HttpUiHandle.create(this@BikeSettingViewModel)
        ).apply {
            if (isSucceed) {
                name?.let { bikeInfo.value!!.info?.bikeName = it }
                model?.let { bikeInfo.value!!.info?.bikeModel = it }
                // Assigning the same object again makes observers receive the changed info.
                bikeInfo.value = bikeInfo.value
            }
        }
    }

}
