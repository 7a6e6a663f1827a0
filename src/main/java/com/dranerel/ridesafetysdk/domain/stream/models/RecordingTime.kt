/*
 * Each recording length uses its minute count as its string code, so "7" resolves to OF_7_MIN and
 * "2" throws.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class RecordingTime(internal val code: String) {
    OF_1_MIN("1"),
    OF_3_MIN("3"),
    OF_5_MIN("5"),
    OF_7_MIN("7"),
    OF_10_MIN("10");

    companion object : Retrievable {
        internal operator fun invoke(code: String) = RecordingTime.values().single { it.code == code }
    }
}
