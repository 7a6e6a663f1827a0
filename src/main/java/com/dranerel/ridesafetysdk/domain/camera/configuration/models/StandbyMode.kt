/*
 * Maps standby on and off to codes 1 and 0; the companion also implements Retrievable.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class StandbyMode(internal val code: Int) {
    ON(1),
    OFF(0),
    ;

    companion object : Retrievable {
        /**
         * Unknown codes make single throw.
         */
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
