/*
 * Maps string codes to shutdown causes: invoke("4") gives DC_REMOVED, while an unlisted code such
 * as "5" throws NoSuchElementException.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

enum class ShutdownReason(internal val code: String) {
    OTHER("1"),
    LOW_BATTERY("2"),
    POWER_KEY("3"),
    DC_REMOVED("4");

    companion object {
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
