/*
 * Pairs each EIS state with a string code and resolves an integer code back to its state.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class EisMode(internal val code: String) {
    ON("1"),
    OFF("0");

    companion object : Retrievable {
        override fun retrieve(): String {
            return "-1"
        }

        /**
         * The integer is compared as text, so 1 yields ON, and a code with no entry makes single
         * throw.
         */
        internal operator fun invoke(code: Int) = EisMode.values().single { it.code == code.toString() }
    }
}
