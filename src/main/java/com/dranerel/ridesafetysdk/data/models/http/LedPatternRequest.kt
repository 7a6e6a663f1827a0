/*
 * Serializable request body pairing an integer times value with a list of LED pattern frames.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.Serializable

@Serializable
data class LedPatternRequest (
    val times: Int,
    val frames: List<LedPatternFrameRequest>
)
