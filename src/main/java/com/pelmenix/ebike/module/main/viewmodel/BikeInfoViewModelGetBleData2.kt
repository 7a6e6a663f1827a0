/*
 * Reads the motor controller's error code, always using BikeType.MC, and stores it as text in the
 * motor info. The mapped code and its status text and color go to the view model under index 1.
 * Any mapped code other than NoError upserts the info row with id 99, and every other outcome
 * removes it.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

class BikeInfoViewModelGetBleData2(
    private val bikeBindData: BikeBindData,
    private val viewModel: BikeInfoViewModel
) {
    suspend operator fun invoke() {
        val error = BleMsgGet.getErrorCode(BikeType.MC)
        // A null read stores null, since the safe call skips toString.
        bikeBindData.motorInfo.errorCode = error?.toString()
        val errorCode = BikeErrorCode.fromCode(error)
        viewModel.errorCode = errorCode?.code
        viewModel.updateValue(1, errorCode?.status?.text ?: "", errorCode?.status?.color)
        // Null (unmapped) and NoError are handled alike, so the id-99 row is dropped once the
        // error clears.
        if (errorCode != null && errorCode != BikeErrorCode.NoError) {
            viewModel.upsertInfo(
                BikeOtherInfoData(
                    99,
                    ResUtils.getString(R.string.ui_page_ebike_error_code),
                    errorCode.codeName,
                    "",
                    null,
                    2
                ),
                1
            )
        } else {
            viewModel.removeInfo(99)
        }
    }
}
