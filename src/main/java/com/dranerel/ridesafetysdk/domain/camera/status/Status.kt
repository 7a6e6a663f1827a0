/*
 * Declares the camera status operations the SDK exposes: battery, sensor, storage, server state
 * and device information readings, plus reboot and shutdown commands. Each method returns a Call
 * that wraps the typed result, not the value itself.
 */
package com.dranerel.ridesafetysdk.domain.camera.status

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.status.models.SensorData
import com.dranerel.ridesafetysdk.domain.camera.status.models.ServerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.StorageInfo

interface Status {

    fun batteryCapacity(): Call<Int>

    fun batteryStatus(): Call<BatteryStatus>

    fun reboot(): Call<Boolean>

    fun sensorData(): Call<SensorData>

    fun serverState(): Call<ServerState>

    fun shutdown(): Call<Boolean>

    fun storageInfo(): Call<StorageInfo>

    fun sysAbout(): Call<About>
}
