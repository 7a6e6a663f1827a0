/*
 * Pairs each format target with a string code.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class FormatType(internal val code: String) {
    EMMC("0"),
    SD_CARD("1");

    companion object {
        /**
         * Exact match only; unknown codes throw.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
