/*
 * Maps string codes to power commands: invoke("2") gives REBOOT, while an unlisted string such as
 * "02" throws.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

enum class PowerOperation(internal val code: String) {
    SHUTDOWN("1"),
    REBOOT("2");

    companion object {
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
