/*
 * Pairs each date layout with a string code and a date pattern.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class TimeFormatState(internal val code: String, internal val rawFormat: String) {
    EU(code = "1", rawFormat = "dd.MM.yyyy. HH:mm:ss"),
    US(code = "2", rawFormat = "yyyy-MM-dd HH:mm:ss");

    companion object : Retrievable {
        /**
         * Looks up by exact pattern, not by code; any other string throws.
         */
        internal operator fun invoke(rawFormat: String) =
            TimeFormatState.values().single { it.rawFormat == rawFormat }
    }
}
