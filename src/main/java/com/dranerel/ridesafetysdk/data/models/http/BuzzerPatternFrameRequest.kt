/*
 * Serializable request body for one buzzer frame: an integer duration and a nullable sound string.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.Serializable

@Serializable
data class BuzzerPatternFrameRequest(
    val duration: Int,
    val sound: String?
)
