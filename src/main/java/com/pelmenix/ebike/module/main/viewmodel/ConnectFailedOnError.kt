/*
 * Error callback that calls finish on the view model for any throwable, ignoring its details.
 */
package com.pelmenix.ebike.module.main.viewmodel

internal class ConnectFailedOnError(
    private val viewModel: ConnectBikeViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.finish()
    }
}
