/*
 * Recognizes a display model from its reported name. fromName tries the entries in declaration
 * order and returns the first one whose isMe accepts the name, or null if none does.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

enum class DisplayType constructor(val flag: Regex, isCan: Boolean, isUart: Boolean, val isCanOtaMoror: Boolean) : BaseDeviceType {
    DC35_AT(Regex("^(DC35_AT|DC35AT).*"), true, true, true),
    DC32(Regex("^(DC32).*"), false, true, false),
    DS25(Regex("^(DS25).*"), false, true, false),
    DS20_TI(Regex("^(DS20_TI|DS20TI).*"), true, false, true),
    DS20_ST(Regex("^(DS20_ST|DS20ST).*"), false, true, false),
    /**
     * DS33 also claims names that start with DS23.
     */
    DS33(Regex("^(DS33|DS23).*"), false, true, false),
    DS36(Regex("^(DS36).*"), false, true, false),
    DC40(Regex("^(DC40).*"), true, true, false),
    DC42(Regex("^(DC42).*"), true, true, false),
    DC31(Regex("^(DC31).*"), true, true, false),
    DC24(Regex("^(DC24).*"), false, true, false),
    ;


    companion object {
        fun fromName(flag: String?): DisplayType? {
            return entries.firstOrNull{ it.isMe(flag) }
        }
    }

    fun isMe(text: String?): Boolean {
        // Null text gives false. Otherwise the name is uppercased and must match the whole
        // pattern, which is why each pattern ends in .*, so "ds20ti-01" matches DS20_TI.
        return text?.uppercase()?.let {
            //  正则匹配
            this.flag.matches(it)
        } ?: false
    }
}
