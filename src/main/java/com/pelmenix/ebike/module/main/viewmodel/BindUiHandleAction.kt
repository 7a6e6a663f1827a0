/*
 * Callable action that asks BleManager to connect to the view model's connectData address. It does
 * nothing while connectData is null.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleManager

class BindUiHandleAction(private val viewModel: DevicesConnectViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.connectData?.run {
            BleManager.get().connect(viewModel.connectData?.address ?: "")
        }
    }

}
