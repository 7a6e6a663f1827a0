/*
 * Codes for the SOS light state: "1" is on and "2" is off.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class SosLedState(internal val code: String) {
    ON("1"),
    OFF("2");

    companion object : Retrievable {
        /**
         * Any code other than "1" or "2" makes single throw.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
