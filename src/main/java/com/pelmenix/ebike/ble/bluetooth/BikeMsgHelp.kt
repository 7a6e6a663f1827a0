package com.pelmenix.ebike.ble.bluetooth

import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService

object BikeMsgHelp {
    private var defaultPaused = false
    private var repeatPaused = false

    fun pauseDefaultMsg() {
        defaultPaused = true
        BleHandle.instanceLazy.refresh()
    }

    fun pauseRepeatMsg() {
        repeatPaused = true
        BleHandle.instanceLazy.refresh()
    }

    fun resumeDefaultMsg() {
        if (defaultPaused) {
            defaultPaused = false
            // Resuming restarts only the repeating polls, not the one-shot startup queries.
            scheduleRepeatMessages(BleManager.get().getCurrentService())
        }
    }

    fun resumeRepeatMsg() {
        if (repeatPaused) {
            repeatPaused = false
            scheduleRepeatMessages(BleManager.get().getCurrentService())
        }
    }

    fun startMessages(client: BaseImplBleService) {
        if (!client.isStarted()) return
        // While either pause flag is set, nothing is scheduled, so callers must resume before
        // polling restarts.
        if (defaultPaused || repeatPaused) return
        scheduleRepeatMessages(client)
        sendStartupQueries(client)
    }

    private fun sendStartupQueries(client: BaseImplBleService?) {
        if (!BleConfig.instance.isEnabled() || client?.isBound() != true || !client.isStarted()) return
        val looper = BleHandle.instanceLazy.getLooper(client.getDeviceAddress()) ?: return
        looper.post(BleApi.POWER_DC_CURRENT.build())
        looper.post(BleApi.ODO.build())
    }

    // Status values are polled every second; unit type and error codes every ten seconds
    private fun scheduleRepeatMessages(client: BaseImplBleService?) {
        // Nothing is scheduled unless messaging is enabled and the client is bound and started; a
        // null client also returns here.
        if (!BleConfig.instance.isEnabled() || client?.isBound() != true || !client.isStarted()) return
        val looper = BleHandle.instanceLazy.getLooper(client.getDeviceAddress()) ?: return

        // The repeat polls are posted inside a launched task, so they may be queued after the
        // startup queries.
        taskLaunch {
            looper.postRepeat(BleApi.BATTERY_SOC().build(), 1000L, true)
            looper.postRepeat(BleApi.CMD_F103.build(), 1000L, true)
            looper.postRepeat(BleApi.CMD_F104.build(), 1000L, true)
            looper.postRepeat(BleApi.HUMAN_POWER.build(), 1000L, true)
            looper.postRepeat(BleApi.MOTOR_POWER.build(), 1000L, true)
            looper.postRepeat(BleApi.ODO_RANGE.build(), 1000L, true)
            looper.postRepeat(BleApi.HMI_UNIT_TYPE.build(), 10000L, true)
            // One error-code query is repeated for each of the three device types, every ten
            // seconds.
            listOf(BikeType.Motor, BikeType.HMI, BikeType.Battery).forEach { deviceType ->
                looper.postRepeat(BleApi.ERROR_CODE(deviceType).build(), 10000L, true)
            }
        }
    }

    fun isRepeatPaused(): Boolean = repeatPaused
}
