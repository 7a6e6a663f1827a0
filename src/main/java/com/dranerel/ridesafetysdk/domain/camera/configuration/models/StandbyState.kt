/*
 * Maps standby enter and exit to codes 1 and 2; the companion is Retrievable.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class StandbyState(internal val code: Int) {
    ENTER(1),
    EXIT(2);

    companion object : Retrievable {
        /**
         * Other codes make single throw.
         */
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
