package com.dranerel.ridesafetysdk.data.models.machinevision

/**
 * Data class holding the machine vision settings.
 */
data class MachineVisionSettingsValues(
    val operatingMode: Int?,
    val viewMode: Int?,
    val metadata: Int?,
    val cameraHeight: Int?,
    val minimumHeight: Int?,
    val minimumWidth: Int?,
    val maximumWidth: Int?,
    val lowColour: Int?,
    val mediumColour: Int?,
    val highColour: Int?,
    val alertLowEnabled: Boolean?,
    val alertLowTime: Float?,
    val alertLowDistance: Float?,
    val alertLowSpeed: Float?,
    val alertMediumEnabled: Boolean?,
    val alertMediumTime: Float?,
    val alertMediumDistance: Float?,
    val alertMediumSpeed: Float?,
    val alertHighEnabled: Boolean?,
    val alertHighTime: Float?,
    val alertHighDistance: Float?,
    val alertHighSpeed: Float?,
    val risingRisk: Float?,
    val fallingRisk: Float?,
    val offset: Float?
)
