/*
 * Lists the outcomes of starting a firmware update, each tagged with an integer code that the
 * companion's invoke maps back to a constant.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

public enum class InitiateUpdateResult(
    internal val code: Int,
) {
    UNKNOWN(0),
    SUCCESS(1),
    CHECKSUM_FAIL(2),
    LOW_BATTERY(3),
    VERIFY_FAIL(4);

    internal companion object {
        // Unrecognized codes map to UNKNOWN
        internal operator fun invoke(code: Int) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
