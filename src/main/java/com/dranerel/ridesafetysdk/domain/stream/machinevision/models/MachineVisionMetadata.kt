package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

/**
 * Represents a machine vision metadata.
 *
 * @property events collection: event id - its parameters.
 * @property settings for the engine.
 * @property executionTime execution time measure points.
 * @property objects collection: object id - its parameters.
 */
data class MachineVisionMetadata(
    val events: List<MachineVisionEvent>? = null,
    val settings: MachineVisionSettings? = null,
    val executionTime: List<Float>? = null,
    val objects: List<MachineVisionObject>? = null,
)
