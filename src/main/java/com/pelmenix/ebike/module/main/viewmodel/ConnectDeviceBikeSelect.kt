/*
 * Asks the API to select oldBike, passing the model's bindUiHandle, then acts on the outcome.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData

suspend fun connectDeviceBikeSelect(
    oldBike: BikeListData.Bike,
    model: DevicesConnectViewModel,
    dev: DevicesConnectData
){
        val result = ApiMain.api.bikeSelect(oldBike.bikeId, model.bindUiHandle)
        // On success the model is finished; otherwise the BLE device at dev.address is
        // disconnected and the model is not finished.
        if (result.isSucceed) {
            model.finish()
        } else {
            BleManager.get().disconnect(dev.address)
        }
}
