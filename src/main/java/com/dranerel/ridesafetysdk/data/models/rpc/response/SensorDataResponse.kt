/*
 * Holds a sensor reading decoded from an RPC response with kotlinx.serialization, mapping the
 * m-prefixed JSON keys onto the accelerometer, gyro and orientation properties.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SensorDataResponse(
    @SerialName("mAccelerometerSensorValue")
    val accelerometer: List<Double>,
    @SerialName("mGyroSensorValue")
    val gyro: List<Double>,
    @SerialName("mOrientation")
    val orientation: Int
)
