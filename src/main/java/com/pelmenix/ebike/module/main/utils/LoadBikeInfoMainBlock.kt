/*
 * Same adapter for a Unit block: it calls the block and ignores the scope.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineScope

private class LoadBikeInfoMainBlock(
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = block()
}
