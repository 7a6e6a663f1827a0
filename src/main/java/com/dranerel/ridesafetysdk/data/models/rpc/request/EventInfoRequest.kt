/*
 * Holds one string value for each of twelve riding event kinds, so they can be encoded or decoded
 * together as a single kotlinx.serialization object.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventInfoRequest(
    @SerialName("SMALL_BRAKE")
    val smallBrake: String,

    @SerialName("HARD_BRAKE")
    val hardBrake: String,

    @SerialName("SERIOUS_CRASH")
    val seriousCrash: String,

    @SerialName("NEAR_BEHIND_HIGH")
    val nearBehindHigh: String,

    @SerialName("NEAR_BEHIND_LOW")
    val nearBehindLow: String,

    @SerialName("NEAR_BEHIND_MED")
    val nearBehindMedium: String,

    @SerialName("CLOSE_SIDE_PASSING_HIGH")
    val closeSidePassingHigh: String,

    @SerialName("CLOSE_SIDE_PASSING_LOW")
    val closeSidePassingLow: String,

    @SerialName("CLOSE_SIDE_PASSING_MED")
    val closeSidePassingMedium: String,

    @SerialName("FAST_APPROACHING_HIGH")
    val fastApproachingHigh: String,

    @SerialName("FAST_APPROACHING_LOW")
    val fastApproachingLow: String,

    @SerialName("FAST_APPROACHING_MED")
    val fastApproachingMedium: String,

    )
