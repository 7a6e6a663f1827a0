/*
 * Callback that restarts scanning through scan() whatever on/off value it receives.
 */
package com.pelmenix.ebike.module.main.viewmodel

internal class ScanOnGpsLambda(
    private val viewModel: ConnectBikeViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        viewModel.scan()
    }
}
