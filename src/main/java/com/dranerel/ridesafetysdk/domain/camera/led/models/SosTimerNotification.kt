/*
 * Turns the code in a camera push into a value.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

/**
 * Pushed by the camera when the SOS timer ends or the SOS light pattern is stopped.
 */
enum class SosTimerNotification(internal val code: String) {
    FINISHED("1"),
    STOPPED_PATTERN("2");

    companion object {
        /**
         * Only "1" and "2" match; any other code makes single throw.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
