/*
 * Gives each orientation an integer code and resolves codes back; for example 2 yields PORTRAIT,
 * while 3 makes single throw.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class Orientation(internal val code: Int) {
    AUTO(0),
    LANDSCAPE(1),
    PORTRAIT(2);

    companion object : Retrievable {
        override fun retrieve(): String {
            return "-1"
        }

        internal operator fun invoke(code: Int) = Orientation.values().single { it.code == code }
    }
}
