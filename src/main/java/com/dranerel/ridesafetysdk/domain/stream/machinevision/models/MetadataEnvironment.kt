/*
 * Converts integer codes 0 to 2 into metadata environments through a constructor-like companion
 * invoke.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

enum class MetadataEnvironment(internal val code: Int) {
    PRODUCTION(0),
    DEVELOPMENT(1),
    VALIDATION(2);

    companion object {
        /**
         * single throws NoSuchElementException for an unknown code, unlike the OTHER fallback for
         * object types.
         */
        internal operator fun invoke(code: Int): MetadataEnvironment = values().single { it.code == code }
    }
}
