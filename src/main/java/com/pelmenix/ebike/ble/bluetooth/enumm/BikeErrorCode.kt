/*
 * Maps the numeric codes the bike reports to a severity, given as a BikeState, and to a string
 * resource for the message. NoError uses code 0 with Healthy, and every other entry is an Error or
 * a Warning. fromCode turns a raw code into an entry, and codeName turns that entry's resource id
 * into text through ResUtils.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.R
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeState

enum class BikeErrorCode(var status: BikeState, var code: Int, var codeNameId: Int) {

    NoError(BikeState.Healthy, 0, R.string.ui_page_ebike_error_code_no),

    Error90(BikeState.Error, 0x90, R.string.ui_page_ble_ebike_code_90),
    Error13(BikeState.Error, 0x13, R.string.ui_page_ble_ebike_code_13),
    Error15(BikeState.Error, 0x15, R.string.ui_page_ble_ebike_code_15),
    Error18(BikeState.Error, 0x18, R.string.ui_page_ble_ebike_code_18),
    ErrorA1(BikeState.Error, 0xA1, R.string.ui_page_ble_ebike_code_A1),
    ErrorA6(BikeState.Error, 0xA6, R.string.ui_page_ble_ebike_code_A6),
    Error01(BikeState.Error, 0x01, R.string.ui_page_ble_ebike_code_01),
    Error40(BikeState.Error, 0x40, R.string.ui_page_ble_ebike_code_40),
    ErrorE0(BikeState.Error, 0xE0, R.string.ui_page_ble_ebike_code_E0),
    ErrorE5(BikeState.Error, 0xE5, R.string.ui_page_ble_ebike_code_E5),


    Warning11(BikeState.Warning, 0x11, R.string.ui_page_ble_ebike_code_11),
    Warning92(BikeState.Warning, 0x92, R.string.ui_page_ble_ebike_code_92),
    Warning20(BikeState.Warning, 0x20, R.string.ui_page_ble_ebike_code_20),
    Warning22(BikeState.Warning, 0x22, R.string.ui_page_ble_ebike_code_22),
    Warning25(BikeState.Warning, 0x25, R.string.ui_page_ble_ebike_code_25),
    WarningA7(BikeState.Warning, 0xA7, R.string.ui_page_ble_ebike_code_A7),
    Warning80(BikeState.Warning, 0x80, R.string.ui_page_ble_ebike_code_80),
    Warning32(BikeState.Warning, 0x32, R.string.ui_page_ble_ebike_code_32),
    Warning41(BikeState.Warning, 0x41, R.string.ui_page_ble_ebike_code_41),
    WarningC2(BikeState.Warning, 0xC2, R.string.ui_page_ble_ebike_code_C2),
    Warning43(BikeState.Warning, 0x43, R.string.ui_page_ble_ebike_code_43),
    WarningD0(BikeState.Warning, 0xD0, R.string.ui_page_ble_ebike_code_D0),
    Warning51(BikeState.Warning, 0x51, R.string.ui_page_ble_ebike_code_51),
    Warning52(BikeState.Warning, 0x52, R.string.ui_page_ble_ebike_code_52),;

    /**
     * Resolved through ResUtils on every read, so the entry holds only the resource id and no
     * cached text.
     */
    val codeName: String
        get() = ResUtils.getString(codeNameId)

    companion object {
        // A null code returns null before any search. Otherwise the entries are scanned in
        // declaration order for an equal code, and if none matches the result is also null. Each
        // code in the table is distinct, so at most one entry can match. Example: 0xA1 (161) gives
        // ErrorA1 with state Error, and 0 gives NoError.
        fun fromCode(code: Int?): BikeErrorCode? {
            code ?: return null
            return entries.find { it.code == code }
        }
    }
}
