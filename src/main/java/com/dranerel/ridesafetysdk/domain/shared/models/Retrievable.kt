/*
 * Interface whose default retrieve returns the fixed string "0" unless overridden.
 */
package com.dranerel.ridesafetysdk.domain.shared.models

internal interface Retrievable {
    fun retrieve(): String {
        return "0"
    }
}
