/*
 * Maps the auto-start stream setting between enum values and string codes.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class AutoStartStream(internal val code: String) {
    OFF("0"),
    ON("1"),
    ;

    companion object : Retrievable {
        /**
         * Fixed value, distinct from both entries' codes.
         */
        override fun retrieve(): String = "2"
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
