/*
 * Serializable request body pairing a times count with an ordered list of
 * BuzzerPatternFrameRequest frames.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.Serializable

@Serializable
data class BuzzerPatternRequest(
    val times: Int,
    val frames: List<BuzzerPatternFrameRequest>
)
