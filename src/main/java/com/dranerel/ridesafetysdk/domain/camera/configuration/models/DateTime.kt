/*
 * Pairs a timestamp with the time zone it should be interpreted in.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import java.util.TimeZone

data class DateTime(
    val timestamp: Long,
    val timeZone: TimeZone
)
