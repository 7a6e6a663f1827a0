/*
 * Decodes manual status codes 1 to 4 into enum values.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class ManualStatus(internal val code: Int) {
    STARTED(1),
    STOPPED(2),
    SPACE_FULL(3),
    SPACE_CRITICAL(4);

    companion object {
        /**
         * Unmatched codes make single throw.
         */
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
