/*
 * Pairs a file's name with a boolean install outcome.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

public data class InstallAppStatus(
    public val filename: String,
    public val status: Boolean,
)
