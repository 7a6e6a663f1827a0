/*
 * Names five stabilization strengths by decimal-string codes and looks up a level by its exact
 * code string.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class ImageStabilization(internal val code: String) {
    LOWEST("0.1"),
    LOW("0.15"),
    MEDIUM("0.2"),
    HIGH("0.25"),
    HIGHEST("0.3");

    companion object : Retrievable {
        /**
         * Matching compares text, so "0.10" finds no level and single throws.
         */
        internal operator fun invoke(code: String) = ImageStabilization.values().single { it.code == code }
    }
}
