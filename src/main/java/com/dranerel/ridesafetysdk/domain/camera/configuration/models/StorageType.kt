/*
 * Decodes string codes "1" to "3" into storage types; unknown codes make single throw.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

enum class StorageType(internal val code: String) {
    SD_CARD("1"),
    EMMC_SLC("2"),
    EMMC_MLC("3");

    companion object {
        internal operator fun invoke(code: String) = values().single { it.code == code }
    }
}
