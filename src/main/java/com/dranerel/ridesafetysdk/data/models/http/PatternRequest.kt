/*
 * Serializes one alert pattern to JSON under alert_-prefixed keys: a description, type, priority
 * and sync flag, plus nullable LED and beeper sub-patterns.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PatternRequest(
    @SerialName("alert_description") val description: String,
    @SerialName("alert_type") val type: String,
    @SerialName("alert_priority") val priority: Int,
    @SerialName("alert_synchs") val sync: Boolean,
    @SerialName("alert_led") val led: LedPatternRequest?,
    @SerialName("alert_beeper") val buzzer: BuzzerPatternRequest?,
)
