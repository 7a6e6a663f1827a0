/*
 * Two-state switch whose companion invoke converts code 0 or 1 into a mode.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

enum class OperatingMode(internal val code: Int) {
    OFF(0),
    ON(1);

    companion object {
        /**
         * Any other code makes single throw, so callers must check the code first.
         */
        internal operator fun invoke(code: Int): OperatingMode = values().single { it.code == code }
    }
}
