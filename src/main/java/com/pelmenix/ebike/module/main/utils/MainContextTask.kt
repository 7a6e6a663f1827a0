/*
 * Wraps a suspending Unit block that run() invokes once per call.
 */
package com.pelmenix.ebike.module.main.utils

private class MainContextTask(private val block: suspend () -> Unit) {
    suspend fun run() {
        block()
    }
}
