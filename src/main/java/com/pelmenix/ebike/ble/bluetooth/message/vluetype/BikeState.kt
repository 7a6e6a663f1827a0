/*
 * Bike health states as wire values 0 to 3, each tied to string and colour resources. fromValue
 * decodes a value and returns null for anything else.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.R

/**
 * 单车状态
 */
enum class BikeState(val value: Int, val textId: Int, val colorId: Int) {
    Healthy(0, R.string.ui_page_ebike_healthy, R.color.ble_color_healthy),
    Warning(1, R.string.ui_page_ebike_warning, R.color.ble_color_warning),
    Error(2, R.string.ui_page_ebike_error, R.color.ble_color_error),
    Offline(3, R.string.ui_page_ebike_offline, R.color.ble_color_offline);

    /**
     * Looked up through ResUtils on every read, not cached, as is text below.
     */
    val color: Int
        get() = ResUtils.getColor(colorId)

    val text: String
        get() = ResUtils.getString(textId)

    companion object {
        fun fromValue(value: Int?): BikeState? {
            return when (value) {
                Healthy.value -> Healthy
                Warning.value -> Warning
                Error.value -> Error
                Offline.value -> Offline
                else -> null
            }
        }
    }
}
