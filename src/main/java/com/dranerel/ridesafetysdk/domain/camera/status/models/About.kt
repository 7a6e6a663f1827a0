/*
 * Holds device identity values: serial number, model, network addresses and version string.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

data class About(
    val serialNumber: String,
    val model: String,
    val bluetoothAddress: String,
    val wifiAddress: String,
    val version: String
)
