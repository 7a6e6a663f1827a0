/*
 * Maps storage media to lowercase text codes; the companion is Retrievable.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class StorageMode(internal val code: String) {
    EMMC("emmc"),
    SDCARD("sdcard");

    companion object : Retrievable {
        /**
         * Match is exact and case-sensitive, so "EMMC" finds nothing; unknown codes throw.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }
        override fun retrieve(): String = ""
    }
}
