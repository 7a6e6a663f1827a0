/*
 * Reads the error code for the configured bike type and records it as text in the battery info. It
 * maps the code through BikeErrorCode and passes the status text and color to the view model under
 * index 1. A real error adds or replaces the info row with id 99, and any other outcome removes
 * that row.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

class BikeInfoViewModelGetBleData18(
    private val bikeType: BikeType,
    private val bikeBindData: BikeBindData,
    private val viewModel: BikeInfoViewModel
) {
    suspend operator fun invoke() {
        val error = BleMsgGet.getErrorCode(bikeType)
        // A null read stores null here, not the string "null", because of the safe call.
        bikeBindData.batteryInfo.errorCode = error?.toString()
        val errorCode = BikeErrorCode.fromCode(error)
        viewModel.errorCode = errorCode?.code
        viewModel.updateValue(1, errorCode?.status?.text ?: "", errorCode?.status?.color)
        // An unmapped code (null) and NoError both take the else branch, so an error row left from
        // an earlier read is cleared.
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
