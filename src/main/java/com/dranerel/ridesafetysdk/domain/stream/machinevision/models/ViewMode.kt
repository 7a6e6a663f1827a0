/*
 * Converts integer codes 0 to 2 into view modes through the companion invoke.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

enum class ViewMode(internal val code: Int) {
    NONE(0),
    BARCODE(1),
    ENGINEERING(2);

    companion object {
        /**
         * Codes outside 0 to 2 throw instead of falling back to NONE.
         */
        internal operator fun invoke(code: Int): ViewMode = values().single { it.code == code }
    }
}
