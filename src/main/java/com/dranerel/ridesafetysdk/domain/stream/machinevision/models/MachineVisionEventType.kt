package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

/**
 * Represents event types.
 *
 * @property code of event.
 */
enum class MachineVisionEventType(
    internal val code: Int,
) {
    /** Vehicle / object is approaching fast. */
    HIGH_SPEED_APPROACHING(code = 0x00),

    /** Vehicle / object is passing very close from the side. */
    CLOSE_SIDE_PASSING(code = 0x01),

    /** Vehicle / object is very near behind. */
    VERY_NEAR_OBJECT_BEHIND(code = 0x02),

    ;

    companion object {
        /**
         * Looks up the type by raw code; single throws on an unknown code and would also throw if
         * two entries shared one, so each code must stay unique.
         */
        internal operator fun invoke(code: Int): MachineVisionEventType =
            values().single { it.code == code }
    }
}
