/*
 * Maps mirror off and on to integer codes 0 and 1; the companion resolves an integer back and
 * throws on others.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class Mirror(internal val code: Int) {
    OFF(0),
    ON(1);

    companion object : Retrievable {
        override fun retrieve(): String {
            return "-1"
        }

        internal operator fun invoke(code: Int) = Mirror.values().single { it.code == code }
    }
}
