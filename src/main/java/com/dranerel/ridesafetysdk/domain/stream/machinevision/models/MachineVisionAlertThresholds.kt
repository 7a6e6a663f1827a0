package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

/**
 * Represents a machine vision alert thresholds.
 *
 * @property enabled representing if thresholds enabled.
 * @property time time threshold.
 * @property distance distance threshold.
 * @property speed speed threshold.
 */
data class MachineVisionAlertThresholds(
    val enabled: Boolean,
    val time: Float,
    val distance: Float,
    val speed: Float,
)
