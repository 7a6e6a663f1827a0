/*
 * Routes SDK notifications by body type into this module's live data: battery capacity, SOS timer
 * and standby state, shutdown and mapped events. Bodies that match no branch are ignored, and a
 * failure is only printed.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.camera.configuration.models.Event
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyMode
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerNotification
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryCapacity
import com.dranerel.ridesafetysdk.domain.camera.status.models.ShutdownReason
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.pelmenix.ebike.module.device.utils.camera.RideSafetyEvent

internal val subCall by lazy {
    // Notifications whose body class name contains SensorData are not logged, but they are still
    // dispatched below.
    MyCallback<Notification<*>>(
        onFailure = {
            it.printStackTrace()
        },
        onSuccess = {
            if (isLog) if (it.body?.javaClass?.name?.contains("SensorData") != true)
                LogUtils.i("摄像头: 接收通知：${it},${it.body?.javaClass?.name}")
            when (it.body) {
                is BatteryCapacity -> {
                    // The explicit cast is needed because the SDK's body property cannot be smart
                    // cast across modules.
                    batteryCapacityLiveDate.post((it.body as BatteryCapacity).capacity)
                }
                //呼吸灯状态
                SosTimerNotification.FINISHED -> sosLiveData.post(true)
                SosTimerNotification.STOPPED_PATTERN -> sosLiveData.post(false)
                //关机状态
                in ShutdownReason.values() -> {
                    // Reached when the body equals any ShutdownReason constant; after posting
                    // true, the device is disconnected in a main coroutine.
                    shutdownLiveData.post(true)
                    taskLaunchMain(0) {
                        disconnectDevice()
                    }
                }
                //SOS 状态
                StandbyMode.OFF -> sosLiveData.post(false)

                is Event -> {
                    // Event types that fromType maps to null are dropped rather than posted.
                    RideSafetyEvent.fromType((it.body as Event).type)?.let { event ->
                        otherEvent.post(event)
                    }
                }
            }
        },
    )
}
