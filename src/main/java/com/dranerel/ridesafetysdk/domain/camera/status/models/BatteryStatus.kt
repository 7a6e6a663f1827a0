/*
 * Maps integer battery codes to named battery states.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class BatteryStatus(internal val code: Int) {
    UNKNOWN(0x01),
    CHARGING(0x02),
    DISCHARGING(0x03),
    NOT_CHARGING(0x04),
    FULL(0x05),
    ERROR(-0x01);

    companion object: Retrievable {
        /**
         * A code with no match throws NoSuchElementException: 0x03 gives DISCHARGING, but 0x06
         * throws.
         */
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
