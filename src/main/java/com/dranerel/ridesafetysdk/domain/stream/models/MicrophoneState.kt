/*
 * Maps mute and unmute to string codes; the companion resolves a code string back to its state and
 * returns "-1" from retrieve.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class MicrophoneState(internal val code: String) {
    MUTE("0"),
    UNMUTE("1");

    companion object : Retrievable {
        override fun retrieve(): String {
            return "-1"
        }

        internal operator fun invoke(code: String) = MicrophoneState.values().single { it.code == code }
    }
}
