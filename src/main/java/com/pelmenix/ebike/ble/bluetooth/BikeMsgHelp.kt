/*
 * Controls periodic BLE requests to the bike. Two pause flags, default and repeat, feed the shared
 * BleHandle paused flag, which stays true while either flag is set. startMessages runs only when
 * the service is ready and neither flag is set: it schedules the repeating polls, then sends
 * one-off startup queries. Every request goes through the looper that BleHandle holds for the
 * client's address. Nothing is sent when Bluetooth is disabled, the client is null or not ready,
 * or no looper exists for that address.
 */
package com.pelmenix.ebike.ble.bluetooth

import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService

object BikeMsgHelp {
    /**
     * Cleared only by resumeDefaultMsg; repeatPaused is its partner flag.
     */
    private var defaultPaused = false
    private var repeatPaused = false

    fun pauseDefaultMsg() {
        defaultPaused = true
        BleHandle.instanceLazy.paused = true
    }

    fun pauseRepeatMsg() {
        repeatPaused = true
        BleHandle.instanceLazy.paused = true
    }

    fun resumeDefaultMsg() {
        if (defaultPaused) {
            defaultPaused = false
            // The handle stays paused if the other flag is still set: pause default, pause repeat,
            // resume default leaves paused true.
            BleHandle.instanceLazy.paused = repeatPaused
            // Only the repeating polls are scheduled again on resume; the startup queries are not
            // resent.
            scheduleRepeatMessages(BleManager.get().currentService)
        }
    }

    fun resumeRepeatMsg() {
        if (repeatPaused) {
            repeatPaused = false
            BleHandle.instanceLazy.paused = defaultPaused
            scheduleRepeatMessages(BleManager.get().currentService)
        }
    }

    fun startMessages(client: BaseImplBleService) {
        if (!client.isServiceReady()) return
        if (defaultPaused || repeatPaused) return
        scheduleRepeatMessages(client)
        sendStartupQueries(client)
    }

    private fun sendStartupQueries(client: BaseImplBleService?) {
        // The null-safe check returns when client is null, so client is non-null below.
        if (!BleManager.get().isEnabled || client?.isServiceReady() != true || !client.isServiceReady()) return
        val looper = BleHandle.instanceLazy.getLooper(client.address) ?: return
        looper.sendRequest(BleApi.POWER_DC_CURRENT.toRequest())
        looper.sendRequest(BleApi.ODO.toRequest())
    }

    // Status values are polled every second; unit type and error codes every ten seconds
    private fun scheduleRepeatMessages(client: BaseImplBleService?) {
        if (!BleManager.get().isEnabled || client?.isServiceReady() != true || !client.isServiceReady()) return
        val looper = BleHandle.instanceLazy.getLooper(client.address) ?: return

        taskLaunch {
            // Status values poll every 1000 ms; the unit-type and error-code requests poll every
            // 10000 ms.
            looper.scheduleRepeat(BleApi.BATTERY_SOC().toRequest(), 1000L, true)
            looper.scheduleRepeat(BleApi.CMD_F103.toRequest(), 1000L, true)
            looper.scheduleRepeat(BleApi.CMD_F104.toRequest(), 1000L, true)
            looper.scheduleRepeat(BleApi.HUMAN_POWER.toRequest(), 1000L, true)
            looper.scheduleRepeat(BleApi.MOTOR_POWER.toRequest(), 1000L, true)
            looper.scheduleRepeat(BleApi.ODO_RANGE.toRequest(), 1000L, true)
            looper.scheduleRepeat(BleApi.DISPLAY_UNIT_TYPE.toRequest(), 10000L, true)
            // This schedules one ERROR_CODE request for each of the three listed BikeType values.
            listOf(BikeType.MC, BikeType.Display, BikeType.Battery).forEach { deviceType ->
                looper.scheduleRepeat(BleApi.ERROR_CODE(deviceType).toRequest(), 10000L, true)
            }
        }
    }

    fun isRepeatPaused(): Boolean = repeatPaused
}
