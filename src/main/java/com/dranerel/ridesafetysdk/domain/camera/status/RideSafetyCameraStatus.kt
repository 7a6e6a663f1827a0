/*
 * Implements the camera status operations by handing every request to the RPC layer held by the
 * injected services object, adding no logic of its own. Each method asks services for its rpc() on
 * every call instead of keeping a reference. It returns the resulting Call unchanged, so running,
 * cancelling and error handling are whatever that Call provides.
 */
package com.dranerel.ridesafetysdk.domain.camera.status

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.status.models.SensorData
import com.dranerel.ridesafetysdk.domain.camera.status.models.ServerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.StorageInfo
import com.dranerel.ridesafetysdk.domain.connection.Services

/**
 * Because the class is internal, code outside this module can use it only through the Status type.
 */
internal class RideSafetyCameraStatus(private val services: Services) : Status {
    override fun batteryCapacity(): Call<Int> {
        return services.rpc().batteryCapacity()
    }

    override fun batteryStatus(): Call<BatteryStatus> {
        return services.rpc().batteryStatus()
    }

    override fun reboot(): Call<Boolean> {
        return services.rpc().reboot()
    }

    override fun sensorData(): Call<SensorData> {
        return services.rpc().sensorData()
    }

    override fun serverState(): Call<ServerState> {
        return services.rpc().serverState()
    }

    override fun shutdown(): Call<Boolean> {
        return services.rpc().shutdown()
    }

    override fun storageInfo(): Call<StorageInfo> {
        return services.rpc().storageInfo()
    }

    override fun sysAbout(): Call<About> {
        return services.rpc().sysAbout()
    }
}
