/*
 * Maps automatic time on/off to lowercase string codes, matched case-sensitively.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class AutoTimeState(internal val code: String) {
    ON("on"),
    OFF("off")
    ;

    companion object : Retrievable {
        /**
         * Throws when code matches no entry.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
