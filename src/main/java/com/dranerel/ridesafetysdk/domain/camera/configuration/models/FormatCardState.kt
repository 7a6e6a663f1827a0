/*
 * Decodes format result codes 0 to 2 into enum values.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class FormatCardState(internal val code: Int) {
    FAIL(0),
    SUCCESS(1),
    BUSY(2);

    companion object {
        /**
         * Other codes make single throw.
         */
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
