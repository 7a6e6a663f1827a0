/*
 * Has the same shape as MainContextTask: run() only invokes the stored suspending block.
 */
package com.pelmenix.ebike.module.main.utils

private class MainContextTask2(private val block: suspend () -> Unit) {
    suspend fun run() {
        block()
    }
}
