package com.dranerel.ridesafetysdk.domain.camera.led.models

import com.dranerel.ridesafetysdk.data.models.http.PatternRequest

/**
 * The alert patterns (LED frames and buzzer frames) the camera plays; uploaded as one JSON file.
 */
data class PatternConfiguration(
    val version: String,
    val description: String,
    val editor: String,
    val patterns: List<PatternRequest>
)
