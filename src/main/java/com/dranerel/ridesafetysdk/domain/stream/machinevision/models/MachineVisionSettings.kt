/*
 * Groups operating mode, view mode, metadata environment, camera height, bar and alert into one
 * immutable value with field-wise equality.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

data class MachineVisionSettings(
    val mode: OperatingMode,
    val view: ViewMode,
    val metadata: MetadataEnvironment,
    val cameraHeight: Int,
    val bar: BarView,
    val alert: MachineVisionAlert
)
