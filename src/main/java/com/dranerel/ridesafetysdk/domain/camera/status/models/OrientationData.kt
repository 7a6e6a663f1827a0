/*
 * Maps integer orientation codes to quarter-turn rotations.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

enum class OrientationData(internal val code: Int) {
    UNKNOWN(-0x01),
    OF_0_DEGREES(0x00),
    OF_90_DEGREES(0x01),
    OF_180_DEGREES(0x02),
    OF_270_DEGREES(0x03);

    companion object {
        /**
         * Codes with no match fall back to UNKNOWN instead of throwing, so 0x07 gives UNKNOWN.
         */
        internal operator fun invoke(code: Int) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
