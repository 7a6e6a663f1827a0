/*
 * Runs a suspending Boolean block on Dispatchers.IO and returns its result to the caller.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun withIoBoolean(
    crossinline block: suspend () -> Boolean
): Boolean = withContext(Dispatchers.IO){ block() }
