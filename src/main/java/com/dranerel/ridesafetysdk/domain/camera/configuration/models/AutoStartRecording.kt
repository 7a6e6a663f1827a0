/*
 * Maps the auto-start recording setting between enum values and string codes.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class AutoStartRecording(internal val code: String) {
    OFF("1"),
    ON("2"),
    ;

    companion object : Retrievable {
        /**
         * Unknown codes make single throw.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
