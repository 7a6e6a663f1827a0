/*
 * Reads the display's error code over BLE and stores it as text on the bind data and as a code on
 * the view model. It then sets value 1 to the status text and color, and adds or removes info row
 * 99 to match.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 读取故障代码并同步展示。
 */
internal suspend fun BikeInfoViewModel.loadErrorCode(bikeBindData: BikeBindData) {
    val errorCodeValue = BleMsgGet.getErrorCode(BikeType.Display)
    // A null reading leaves the stored text null, not empty.
    bikeBindData.displayInfo.errorCode = errorCodeValue?.toString()
    val errorCode = BikeErrorCode.fromCode(errorCodeValue)
    this.errorCode = errorCode?.code
    updateValue(
        1,
        errorCode?.status?.text ?: "",
        errorCode?.status?.color
    )
    // A null lookup result and NoError both clear row 99, so the row shows only for a real fault.
    if (errorCode == null || errorCode === BikeErrorCode.NoError) {
        removeInfo(99)
    } else {
        upsertInfo(
            BikeOtherInfoData(
                99,
                ResUtils.getString(R.string.ui_page_ebike_error_code),
                errorCode.codeName,
                "",
                null,
                2
            ), 1
        )
    }
}
