/*
 * Serializable pattern configuration whose JSON keys are set by @SerialName, so patterns is read
 * and written under "alerts".
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PatternConfigurationRequest(
    @SerialName("Version") val version: String,
    @SerialName("//description") val description: String,
    @SerialName("//editor") val editor: String,
    @SerialName("alerts")  val patterns: List<PatternRequest>
)
