/*
 * Error callback that prints the stack trace of each Throwable it receives.
 */
package com.pelmenix.ebike.module.main.utils

private object StartBikeBleInfoErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = it.printStackTrace()
}
