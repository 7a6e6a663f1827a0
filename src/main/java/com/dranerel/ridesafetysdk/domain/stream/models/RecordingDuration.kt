/*
 * Each duration carries a string code and its length in seconds; lookup goes by seconds, not by
 * code.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class RecordingDuration(internal val code: String, val seconds: Int) {
    NO_PREPEND_TIME("1", 0),
    OF_5_S("2", 5),
    OF_10_S("3", 10),
    OF_15_S("4", 15),
    OF_20_S("5", 20),
    OF_25_S("6", 25),
    OF_30_S("7", 30);

    companion object : Retrievable {
        /**
         * "15" yields OF_15_S, whose code is "4"; passing that code "4" instead throws.
         */
        internal operator fun invoke(seconds: String) = RecordingDuration.values().single { it.seconds.toString() == seconds }
    }
}
