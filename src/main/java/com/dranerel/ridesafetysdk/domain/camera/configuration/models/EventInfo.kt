/*
 * Holds an independent flag per event kind, and each of the three proximity kinds has high, medium
 * and low booleans, so several levels may be set together.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

data class EventInfo(
    val smallBrake: Boolean,
    val hardBrake: Boolean,
    val seriousCrash: Boolean,
    val nearBehindHigh: Boolean,
    val nearBehindMedium: Boolean,
    val nearBehindLow: Boolean,
    val closeSidePassingHigh: Boolean,
    val closeSidePassingMedium: Boolean,
    val closeSidePassingLow: Boolean,
    val fastApproachingHigh: Boolean,
    val fastApproachingMedium: Boolean,
    val fastApproachingLow: Boolean
)
