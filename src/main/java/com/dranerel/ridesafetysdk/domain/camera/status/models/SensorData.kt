/*
 * Bundles accelerometer and gyro readings with orientation; suppressing wildcards lets Java see
 * plain List<Double>.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

data class SensorData(
    val accelerometer: List<@JvmSuppressWildcards Double>,
    val gyro: List<@JvmSuppressWildcards Double>,
    val orientation: OrientationData
)
