/*
 * Converts a light's on or off state to and from its request code; the companion implements
 * Retrievable.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class LedState(internal val code: String) {
    ON("1"),
    OFF("2");

    companion object : Retrievable {
        /**
         * "1" maps to ON and "2" to OFF; any other code throws.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
