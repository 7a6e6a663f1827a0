/*
 * Exposes the shared EBikeManage singleton's live data and selected bike to the UI, and turns user
 * actions into manager calls. onCreate must run first. It passes this view model to
 * EBikeManage.init, then initData shows loading, shows content once cached bike info exists, and
 * registers observers. Bluetooth connection changes go to BindBikeInfoUtils and send a time
 * request once the service is ready. startBikeInfo reports component errors as toasts, from live
 * Bluetooth queries when connected and from cached real-time info otherwise; in non-BLE flavors it
 * opens the bike-info screen instead.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.core.mvvm.BaseViewModel
import com.welranor.core.mvvm.launch
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeState
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.flavors.isBleFlavor
import com.pelmenix.ebike.module.main.utils.BindBikeInfoUtils
import com.pelmenix.ebike.module.main.utils.BoxCmdManage
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.OtaApiUtils
import kotlinx.coroutines.Job

class EBikeViewModel : BaseViewModel() {
    /**
     * Each getter reads the manager on every access, so it always reflects the manager's current
     * instance rather than a copy taken at construction.
     */
    val connectLiveData get() = EBikeManage.instance.batterySocLiveData
    val bikeInfoLiveData get() = EBikeManage.instance.bikeInfoLiveData
    val errorLiveData get() = EBikeManage.instance.bikeListLiveData
    fun updateBikeSwitch(isSwitch: Boolean, isDelete: Boolean) {
        EBikeManage.instance.getBikeList(isSwitch, isDelete)
    }

    val tripLiveData get() = EBikeManage.instance.connectResultLiveData
    val currentBike get() = EBikeManage.instance.selectedBike
    val stateLiveData get() = EBikeManage.instance.errorCodeDataLiveData
    val settingLiveData get() = EBikeManage.instance.remainMileageLiveData

    /**
     * Limits the OTA check to once per resume cycle; onPause clears it so the next bike info
     * update can trigger the check again.
     */
    private var otaShown = false

    private fun initData() {
        showLoading(ContextData())
        launch {
            if (EBikeManage.instance.cacheBikeInfo != null) {
                showContent()
            }
        }

        // Observers are registered only when a lifecycle owner is present; without one, connection
        // and OTA updates are not handled here.
        lifecycleOwner?.let { owner ->
            BleLiveData.bike.connectStatusLiveData.observeX(owner) { service ->
                BindBikeInfoUtils.postBleData(requireLifecycleOwner(), service)
                if (service.isServiceReady()) {
                    taskLaunch {
                        BleMsgSet.createTimeRequest()
                    }
                }
            }

            EBikeManage.instance.bikeInfoLiveData.observeX(owner) { data ->
                if (data?.isOtaShow() == true && !otaShown) {
                    OtaApiUtils.checkOtaUpdate()
                    otaShown = true
                }
            }
        }
    }

    fun startBikeInfo(type: Int, battertCount: Int = 1): Job {
        return launch {
            if (!isBleFlavor()) {
                RouterJump.openBikeInfo(type, battertCount)
                return@launch
            }

            // Not connected: report from the last cached real-time info
            if (!BleManager.get().isConnected()) {

                val lastInfo = bikeInfoLiveData.value
                val realTimeInfo = lastInfo?.realTimeInfo
                // Health status matters only for the vbox (type 4); for the other types it stays
                // null so the health branch below is skipped.
                val vboxState = if (type == 4) realTimeInfo?.vboxHealthStatus else null

                // Types 1 to 4 select the motor, display, battery and vbox codes; any other type
                // yields a null code.
                val errorCode = when (type) {
                    1 -> realTimeInfo?.motorErrorCode
                    2 -> realTimeInfo?.displayErrorCode
                    3 -> realTimeInfo?.batteryErrorCode
                    4 -> realTimeInfo?.vboxErrorCode
                    else -> null
                }
                // A known error other than NoError takes precedence; the vbox health text is shown
                // only when no such error is found.
                BikeErrorCode.fromCode(errorCode).let { errorEnum ->
                    if (errorEnum != BikeErrorCode.NoError && errorEnum != null) {
                        SuperToast.show(errorEnum.codeName)
                    } else {
                        if (type == 4 && vboxState != null) {
                            // The stored health value is offset by one before lookup, e.g. a
                            // stored 2 is looked up as BikeState value 1.
                            val state = BikeState.fromValue(vboxState - 1)
                            if (state != BikeState.Healthy && state != null) {
                                state.text?.let { SuperToast.show(it) }
                            }
                        }
                    }
                }
                return@launch
            }

            // On the connected path, type 4 and unknown types fall back to BikeType.MC, so they
            // query the motor error code, and vbox health is not reported.
            val type2 = when (type) {
                1 -> BikeType.MC
                2 -> BikeType.Display
                3 -> BikeType.Battery
                else -> BikeType.MC
            }
            val errorCode2 = BleMsgGet.getErrorCode(type2)
            BikeErrorCode.fromCode(errorCode2).let { errorEnum ->
                if (errorEnum != BikeErrorCode.NoError && errorEnum != null) {
                    SuperToast.show(errorEnum.codeName)
                }
            }
        }
    }

    fun sendBoxCmd(cmd: VBoxCmd, isUser: Boolean) {
        BoxCmdManage.instance.vobxCmd(
            cmd = cmd,
            isUser = isUser
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The manager is initialised before initData so it is set up before the observers start
        // reading its live data.
        EBikeManage.instance.init(this)
        initData()
    }

    override fun onPause() {
        super.onPause()
        otaShown = false
    }
}
