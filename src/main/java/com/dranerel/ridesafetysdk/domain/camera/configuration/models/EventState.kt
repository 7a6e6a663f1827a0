/*
 * Maps an integer event state code to STARTED or CANCELED.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class EventState(internal val code: Int) {
    STARTED(1),
    CANCELED(2)
    ;

    companion object {
        /**
         * Other codes make single throw.
         */
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
