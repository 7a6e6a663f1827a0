/*
 * Immutable rectangle defined by four integer edges, compared field by field.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

data class MachineVisionObjectBox(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
