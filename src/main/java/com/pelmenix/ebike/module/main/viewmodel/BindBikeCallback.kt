/*
 * Function object that writes a chosen name and model id into the shared bind data, then asks the
 * view model to bind the device.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData

class BindBikeCallback(
    private val bindData: BikeBindData,
    private val viewModel: DevicesConnectViewModel,
    private val device: BaseImplBleService
) : (String, BikeModelData) -> Unit {
    override fun invoke(name: String, model: BikeModelData) {
        bindData.bikeName = name
        bindData.modelId = model.modelId
        // Called last, so bindBike receives the fields set just above.
        viewModel.bindBike(device, bindData)
    }
}
