/*
 * Maps device region to an integer code, looked up by Int rather than by string like the setting
 * enums.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class DeviceRegion(internal val code: Int) {
    GERMANY(1),
    OTHER(3),
    ;

    companion object : Retrievable {
        internal operator fun invoke(code: Int) = values().single { it.code == code }
    }
}
