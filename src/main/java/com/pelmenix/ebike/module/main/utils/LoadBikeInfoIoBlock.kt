/*
 * Wraps a suspend Boolean block as a CoroutineScope-taking body, ignoring the scope and passing
 * the result through.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineScope

private class LoadBikeInfoIoBlock(
    private val block: suspend () -> Boolean,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = block()
}
