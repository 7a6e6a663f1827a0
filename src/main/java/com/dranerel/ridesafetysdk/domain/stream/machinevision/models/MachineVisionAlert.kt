package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

/**
 * Represents machine vision alert.
 *
 * @property low thresholds for low alert.
 * @property medium thresholds for medium alert.
 * @property high thresholds for high alert.
 * @property situational situational logic.
 */
data class MachineVisionAlert(
    val low: MachineVisionAlertThresholds,
    val medium: MachineVisionAlertThresholds,
    val high: MachineVisionAlertThresholds,
    val situational: MachineVisionSituationalLogic,
)
