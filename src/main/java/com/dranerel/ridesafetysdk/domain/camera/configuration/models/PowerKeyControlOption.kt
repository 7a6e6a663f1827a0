/*
 * Links each power-key action to a text code.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class PowerKeyControlOption(internal val code: String) {
    TAIL_LIGHT("LED"),
    MANUAL_RECORDING("MANUAL"),
    ENTER_STANDBY("STANDBY"),
    SHUTDOWN("SHUTDOWN");

    companion object {
        /**
         * Comparison ignores case, so "led" matches TAIL_LIGHT; unknown codes throw.
         */
        internal operator fun invoke(code: String) = values().single {
            it.code.lowercase() == code.lowercase()
        }
    }
}
