/*
 * Serializable LED pattern frame: a duration plus nullable strings for four sides.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.Serializable

@Serializable
data class LedPatternFrameRequest(
  val duration: Int,
  val top: String?,
  val right: String?,
  val bottom: String?,
  val left: String?,
)
