package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

/**
 * Represents a machine vision object.
 *
 * @property id of the object.
 * @property type of object.
 * @property boundingBox of the found object.
 * @property time time to collision.
 * @property distance distance to the object.
 * @property speed speed of the object.
 */
data class MachineVisionObject(
    val id: Long,
    val type: MachineVisionObjectType,
    val boundingBox: MachineVisionObjectBox,
    val time: Float?,
    val distance: Float?,
    val speed: Float?,
)
