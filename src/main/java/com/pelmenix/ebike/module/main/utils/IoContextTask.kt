/*
 * Wraps a suspending Boolean block; run() invokes it and returns its result.
 */
package com.pelmenix.ebike.module.main.utils

private class IoContextTask(private val block: suspend () -> Boolean) {
    suspend fun run(): Boolean {
        return block()
    }
}
