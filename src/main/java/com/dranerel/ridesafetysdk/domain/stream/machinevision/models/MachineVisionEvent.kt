package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

/**
 * Represents a machine vision event.
 *
 * @property id of the event.
 * @property type of the event.
 * @property level of the event.
 */
data class MachineVisionEvent(
    val id: Long,
    val type: MachineVisionEventType,
    val level: MachineVisionEventLevel,
)
