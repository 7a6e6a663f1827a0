/*
 * Turns any Throwable into a false result for the optional callback.
 */
package com.pelmenix.ebike.module.main.utils

internal class ApiRidingEndErrorHandler(val call: ((Boolean) -> Unit)?): (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        call?.invoke(false)
    }
}
