/*
 * Holds an integer update status together with a version string.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

public data class UpdateStatus(
    public val status: Int,
    public val version: String,
)
