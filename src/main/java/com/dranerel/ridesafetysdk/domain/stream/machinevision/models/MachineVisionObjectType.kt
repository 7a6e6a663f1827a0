/*
 * Converts integer codes to object types through the companion invoke, which reads like a
 * constructor call.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

enum class MachineVisionObjectType(internal val code: Int) {
    VEHICLE(0),
    PERSON(1),
    /**
     * OTHER also absorbs every unmatched code, so the result cannot tell code 2 from an unknown
     * code.
     */
    OTHER(2);

    companion object {
        // Unknown codes fall back to OTHER
        internal operator fun invoke(code: Int): MachineVisionObjectType = values().firstOrNull { it.code == code } ?: OTHER
    }
}
