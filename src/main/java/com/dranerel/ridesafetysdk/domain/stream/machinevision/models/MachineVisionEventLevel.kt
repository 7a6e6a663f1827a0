package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

/**
 * Represent an event levels.
 *
 * @property code of event.
 */
enum class MachineVisionEventLevel(
    internal val code: Int,
) {
    /** Low level event. */
    ATTENTION(code = 0x00),

    /** Medium level event. */
    RISK(code = 0x01),

    /** High level event. */
    DANGER(code = 0x02),

    ;

    companion object {
        /**
         * Maps a raw code back to its level; single throws if no entry matches, so a code outside
         * 0x00 to 0x02 fails here.
         */
        internal operator fun invoke(code: Int): MachineVisionEventLevel = values().single { it.code == code }
    }
}
