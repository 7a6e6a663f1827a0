/*
 * Holds machine vision settings decoded from an RPC response with kotlinx.serialization.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire keys SRA and camera_height fill mode and cameraHeight, and any of the five values may
 * be null.
 */
@Serializable
data class MachineVisionSettingsResponse (
    val view : MachineVisionViewResponse?,
    val alert : MachineVisionAlertResponse?,
    val metadata : Int?,
    @SerialName("SRA")
    val mode : Int?,
    @SerialName("camera_height")
    val cameraHeight : Int?
)
