/*
 * Decodes a JSON object keyed by event names, covering brakes, a crash and proximity events at
 * high, medium and low levels, into one string per key through the kotlinx.serialization generated
 * serializer.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding throws a SerializationException if
 * any of the twelve keys is absent; "_MED" keys map to properties spelled "Medium".
 */
@Serializable
data class EventInfoResponse(
    @SerialName("SMALL_BRAKE") val smallBrake: String,
    @SerialName("HARD_BRAKE") val hardBrake: String,
    @SerialName("SERIOUS_CRASH") val seriousCrash: String,
    @SerialName("NEAR_BEHIND_HIGH") val nearBehindHigh: String,
    @SerialName("NEAR_BEHIND_LOW") val nearBehindLow: String,
    @SerialName("NEAR_BEHIND_MED") val nearBehindMedium: String,
    @SerialName("CLOSE_SIDE_PASSING_HIGH") val closeSidePassingHigh: String,
    @SerialName("CLOSE_SIDE_PASSING_LOW") val closeSidePassingLow: String,
    @SerialName("CLOSE_SIDE_PASSING_MED") val closeSidePassingMedium: String,
    @SerialName("FAST_APPROACHING_HIGH") val fastApproachingHigh: String,
    @SerialName("FAST_APPROACHING_LOW") val fastApproachingLow: String,
    @SerialName("FAST_APPROACHING_MED") val fastApproachingMedium: String
)
