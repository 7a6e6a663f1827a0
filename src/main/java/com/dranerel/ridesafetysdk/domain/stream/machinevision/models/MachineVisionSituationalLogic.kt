/*
 * Immutable triple of float values: rising risk, falling risk and offset.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

data class MachineVisionSituationalLogic(
    val risingRisk: Float,
    val fallingRisk: Float,
    val offset: Float
)
