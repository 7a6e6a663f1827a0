/*
 * Start carries code "1" and stop carries "2"; the companion resolves a code string to its state
 * and throws when no entry matches.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

/**
 * Whether recording is currently started or stopped.
 */
enum class RecordingState(internal val code: String) {
    START("1"),
    STOP("2");

    companion object : Retrievable {
        internal operator fun invoke(code: String) = RecordingState.values().single { it.code == code }
    }
}
