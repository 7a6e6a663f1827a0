/*
 * Pairs each of four power-key press patterns with the PowerKeyControlOption it maps to.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

data class PowerKeyControl(
    val singleClick: PowerKeyControlOption,
    val doubleClick: PowerKeyControlOption,
    val press2To5seconds: PowerKeyControlOption,
    val pressMoreThan5seconds: PowerKeyControlOption,
)
