/*
 * Turns integer space event codes into enum values.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class EventStatus(internal val code: Int) {
    SPACE_CRITICAL(1),
    SPACE_FULL(2);

    companion object {
        /**
         * Unknown codes make single throw NoSuchElementException.
         */
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
