package com.pelmenix.ebike.module.main.viewmodel

private class OnCreateErrorHandler(private val viewModel: DevicesConnectViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Any failure during creation closes the screen regardless of the error type.
        viewModel.finish()
    }
}
