/*
 * Maps string codes "0" and "1" to OFFLINE and ONLINE; invoke throws on any other string.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

enum class ServerState(internal val code: String) {
    OFFLINE("0"),
    ONLINE("1");

    companion object {
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
