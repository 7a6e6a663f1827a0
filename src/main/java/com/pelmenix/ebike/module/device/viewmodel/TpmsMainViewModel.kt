/*
 * Keeps one TpmsUiData for each wheel, front and rear, in LiveData for the screen, built from
 * DeviceTpmsManage and the BLE live data. onCreate requests a silent reconnect and subscribes to
 * pairing events, connection changes, tyre readings, battery readings and unit changes. It then
 * seeds both wheels from the values already held. updateDeviceType swaps in a fresh object
 * carrying only type and name, while updateValues and updateBattery change the current object and
 * reassign it so observers are notified. Type is 0 without a stored address, 1 with an address but
 * no connection, and 2 when connected.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsBatteryMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsValueMessage
import com.pelmenix.ebike.ble.utils.extend.convertPressure
import com.pelmenix.ebike.ble.utils.extend.convertTemperature
import com.pelmenix.ebike.ble.utils.extend.unitType
import com.pelmenix.ebike.module.device.mode.javabean.TpmsUiData
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage

class TpmsMainViewModel : BaseViewModel() {
    val frontData = MutableLiveData<TpmsUiData>()
    val rearData = MutableLiveData<TpmsUiData>()

    /**
     * Both wheels start with an object because the update methods work inside let blocks. A null
     * value would make them skip every update without notice.
     */
    init {
        frontData.value = TpmsUiData()
        rearData.value = TpmsUiData()
    }

    /**
     * A null device rebuilds both wheels; otherwise only the wheel the device belongs to is
     * rebuilt. The fresh object returns battery, pressure and temperature to TpmsUiData's defaults
     * until later readings set them again.
     */
    private fun updateDeviceType(device: BleDevice?) {
        if (device == null || DeviceTpmsManage.run { device.isFrontDevice() }) {
            val t = TpmsUiData()
            if (DeviceTpmsManage.hasFrontAddress()) {
                t.type = if (DeviceTpmsManage.isFrontConnected()) {
                    2
                } else {
                    1
                }
                // A missing device or a missing name shows as an empty string.
                t.name = DeviceTpmsManage.getFrontDevice()?.name ?: ""
            } else {
                t.type = 0
            }
            frontData.value = t
        }
        if (device == null || DeviceTpmsManage.run { device.isRearDevice() }) {
            val t = TpmsUiData()
            if (DeviceTpmsManage.hasRearAddress()) {
                t.type = if (DeviceTpmsManage.isRearConnected()) {
                    2
                } else {
                    1
                }
                t.name = DeviceTpmsManage.getRearDevice()?.name ?: ""
            } else {
                t.type = 0
            }
            rearData.value = t
        }

    }

    /**
     * The level is written only while that wheel is connected; a null message stores 0. If the
     * wheel is not connected, its type is refreshed instead. When getFrontDevice() or
     * getRearDevice() returns null, that refresh rebuilds both wheels.
     */
    private fun updateBattery(isFront: Boolean, msg: TpmsBatteryMessage?) {
        if (isFront) {
            if (DeviceTpmsManage.isFrontConnected()) {
                frontData.value?.let {
                    it.battery = msg?.batteryLevel ?: 0
                    frontData.value = it
                }

            } else {
                updateDeviceType(DeviceTpmsManage.getFrontDevice())
            }
        } else {
            if (DeviceTpmsManage.isRearConnected()) {
                rearData.value?.let {
                    it.battery = msg?.batteryLevel ?: 0
                    rearData.value = it
                }
            } else {
                updateDeviceType(DeviceTpmsManage.getRearDevice())
            }
        }

    }


    private fun updateValues(isFront: Boolean, msg: TpmsValueMessage?) {
        if (isFront) {
            frontData.value?.let {

                // If conversion or formatting yields null or an empty string, the text becomes "-"
                // plus a space plus the unit. The unit is read from unitType here, so a unit
                // change needs these strings rebuilt.
                it.pressure = "${msg?.pressure?.convertPressure()?.formatNumber()?.ifEmpty { "-" } ?: "-"} ${unitType.qiyaUnit}"
                it.temp = "${msg?.temperature?.convertTemperature()?.formatNumber(0)?.ifEmpty { "-" } ?: "-"} ${unitType.tempUnit}"
                // A missing message resets status to 0.
                it.status = msg?.status ?: 0
                frontData.value = it
            }
        } else {
            rearData.value?.let {
                it.pressure = "${msg?.pressure?.convertPressure()?.formatNumber()?.ifEmpty { "-" } ?: "-"} ${unitType.qiyaUnit}"
                it.temp = "${msg?.temperature?.convertTemperature()?.formatNumber(0)?.ifEmpty { "-" } ?: "-"} ${unitType.tempUnit}"
                it.status = msg?.status ?: 0
                rearData.value = it
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        DeviceTpmsManage.reconnectSilently()
        //蓝牙配对广播
        EventBus.get("TPMS_PAIR_F").observeXCreate(requireLifecycleOwner()) { isPaired: Any? ->
            if (isPaired is Boolean) {
                // A true event sets type to 1 or 2, depending on the current connection, and false
                // sets 0. Payloads that are not Boolean are ignored.
                frontData.value?.let {

                    it.type = if (isPaired) {
                        if (DeviceTpmsManage.isFrontConnected()) 2 else 1
                    } else 0

                    frontData.value = it
                }
            }
        }
        EventBus.get("TPMS_PAIR_R").observeXCreate(requireLifecycleOwner()) { isPaired: Any? ->
            if (isPaired is Boolean) {
                rearData.value?.let {

                    it.type = if (isPaired) {
                        if (DeviceTpmsManage.isRearConnected()) 2 else 1
                    } else 0

                    rearData.value = it
                }

            }
        }
        //蓝牙连接的设备发生改变
        BleLiveData.tpms.connectStatusLiveData.observeXCreate(requireLifecycleOwner()) {
            // Any TPMS connection change goes through updateDeviceType; a null device there
            // refreshes both wheels.
            updateDeviceType(it.device)
        }
        //胎压值的变化
        DeviceTpmsManage.manager.valueLiveDataF.observeXCreate(requireLifecycleOwner()) {
            updateValues(true, it)
        }
        DeviceTpmsManage.manager.valueLiveDataR.observeXCreate(requireLifecycleOwner()) {
            updateValues(false, it)
        }
        //电量的变化
        DeviceTpmsManage.manager.batteryLiveDataF.observeXCreate(requireLifecycleOwner()) {
            updateBattery(true, it)
        }
        DeviceTpmsManage.manager.batteryLiveDataR.observeXCreate(requireLifecycleOwner()) {
            updateBattery(false, it)
        }

        //胎压的单位变化
        BleCommonLiveData.instance.displayUnitType.observeXCreate(requireLifecycleOwner()) {
            // Rebuilds both wheels' strings in the new unit from the latest stored readings. A
            // wheel with no reading shows "-" with the new unit.
            updateValues(true, DeviceTpmsManage.manager.valueLiveDataF.value)
            updateValues(false, DeviceTpmsManage.manager.valueLiveDataR.value)
        }
        // Type and name are seeded first because updateDeviceType replaces the whole object.
        // Readings written before it would be lost.
        updateDeviceType(null)
        DeviceTpmsManage.manager.valueLiveDataF.value?.let { updateValues(true, it) }
        DeviceTpmsManage.manager.valueLiveDataR.value?.let { updateValues(false, it) }
        // Battery seeding runs last. For a wheel that is not connected, it refreshes the type
        // instead of storing the level.
        DeviceTpmsManage.manager.batteryLiveDataF.value?.let { updateBattery(true, it) }
        DeviceTpmsManage.manager.batteryLiveDataR.value?.let { updateBattery(false, it) }

    }
}
