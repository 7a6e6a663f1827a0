/*
 * Maps ON and OFF to the codes "1" and "2", and invoke(code) throws on any other code.
 */
package com.dranerel.ridesafetysdk.domain.camera.watermark.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class WatermarkState(internal val code: String) {
    ON("1"),
    OFF("2");

    companion object : Retrievable {
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
