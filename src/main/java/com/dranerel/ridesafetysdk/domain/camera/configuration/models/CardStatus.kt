/*
 * Decodes storage card status strings into enum values; the codes are not contiguous.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class CardStatus(internal val code: String) {
    FAILED("-1"),
    UNFORMATTED("0"),
    UNRECOGNIZABLE("1"),
    NONEXISTENT("2"),
    IN_PROCESS("3"),
    RECORDING("4"),
    MOUNTED("6"),
    UNFIT("10"),
    UNSUPPORTED("11")
    ;

    companion object {
        /**
         * A code with no entry, e.g. "5", makes single throw.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
