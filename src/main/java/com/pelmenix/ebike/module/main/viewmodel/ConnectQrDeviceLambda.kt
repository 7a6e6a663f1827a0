/*
 * Function object that passes each device entry it receives straight to the view model's
 * connectDevice, so it fits where a plain callback is expected.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData

internal class ConnectQrDeviceLambda(
    private val viewModel: ConnectBikeViewModel,
) : (DevicesConnectData) -> Unit {
    override fun invoke(devicesData: DevicesConnectData) {
        viewModel.connectDevice(devicesData)
    }
}
