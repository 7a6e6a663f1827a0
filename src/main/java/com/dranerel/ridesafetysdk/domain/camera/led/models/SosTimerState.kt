/*
 * Parses SOS timer state codes: "1" is running and "2" is canceled; any other code throws.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

enum class SosTimerState(internal val code: String) {
    RUNNING("1"),
    CANCELED("2");

    companion object {
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
