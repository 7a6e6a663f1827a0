/*
 * Holds three sensor force thresholds; the FloatRange bounds, 0.0001 to 100.0, are lint hints, not
 * runtime checks.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import androidx.annotation.FloatRange

data class ForceThreshold(
    @FloatRange(from = 0.0001, to = 100.0) val crashSensor: Float,
    @FloatRange(from = 0.0001, to = 100.0) val normalBreakSensor: Float,
    @FloatRange(from = 0.0001, to = 100.0) val emergencyBreakSensor: Float,
)
