/*
 * Holds the display values for one tire-sensor card and is Serializable; pressure and temp start
 * as a dash followed by the current unit from getUnitType.
 */
package com.pelmenix.ebike.module.device.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.utils.extend.getUnitType
import com.pelmenix.ebike.module.device.R
import java.io.Serializable

data class TpmsUiData(
    var type: Int = 0,
    var pressure: String = "- ${getUnitType.qiyaUnit}",
    var temp: String = "- ${getUnitType.tempUnit}",
    var name: String = "",
    var battery: Int = 0,
    var status: Int = 0
) : Serializable {

    /**
     * Only type 2 gets the primary color; this returns a resolved color, while getIconTintColorRes
     * returns a resource id.
     */
    fun getTitleColor() = ResUtils.getColor(if (type == 2) R.color.colorPrimary else R.color.icon_def_color_3c)

    fun getIconTintColorRes(): Int {
        return if (type == 2) {
            R.color.colorPrimary
        } else {
            R.color.gray_92
        }
    }
}
