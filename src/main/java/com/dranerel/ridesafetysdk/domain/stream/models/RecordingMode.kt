/*
 * Maps fixed-duration and continuous recording to text codes; the companion resolves a code back
 * to its mode and returns an empty string from retrieve.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class RecordingMode(internal val code: String) {
    FIXED_DURATION("fixed_duration"),
    CONTINUOUS("continuous_recording");

    companion object : Retrievable {
        override fun retrieve(): String {
            return ""
        }

        internal operator fun invoke(code: String) = RecordingMode.values().single { it.code == code }
    }
}
