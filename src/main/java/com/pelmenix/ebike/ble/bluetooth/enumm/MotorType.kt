/*
 * Recognizes a motor model from its name and carries its voltage, torque, rated power and an OTA
 * type number. fromName returns the first entry, in declaration order, whose isMe accepts the
 * name, or null if none does.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

enum class MotorType constructor(
    val regex: Regex,
    val regexFun: ((String?) -> Boolean)?,
    val voltage: Int,// 电压
    val torque: Int,  // 扭矩
    val ratedPower: Int, // 额定功率
    val otaType: Int, // ota 升级
) : BaseDeviceType {

    S20_TI(Regex("^(S20_TI).*"), null, 36, 60, 250,1),

    S23(Regex("^(S23).*"), null, 48, 60, 250,0),

    C20(Regex("^(C20).*"), null, 36, 80, 250,1),
    C21(Regex("^(C21).*"), null, 36, 80, 350,0),
    C23(Regex("^(C23).*"), null, 48, 80, 250,0),
    C24(Regex("^(C24).*"), null, 48, 80, 350,0),
    C25(Regex("^(C25).*"), null, 48, 80, 500,0),

    C30(Regex("^(C30).*"), null, 36, 100, 250,1),
    C31(Regex("^(C31).*"), null, 36, 100, 350,0),
    C33(Regex("^(C33).*"), null, 48, 100, 250,0),
    C44(Regex("^(C44).*"), null, 48, 100, 350,0),
    C55(Regex("^(C55).*"), null, 48, 100, 500,0),

    E20(Regex("^(E20).*"), null, 36, 80, 250,1),
    E21(Regex("^(E21).*"), null, 36, 80, 350,0),
    E23(Regex("^(E23).*"), null, 48, 80, 250,0),
    E24(Regex("^(E24).*"), null, 48, 80, 350,0),

    E30(Regex("^(E30).*"), null, 36, 80, 250,1),
    E31(Regex("^(E31).*"), null, 36, 80, 350,0),
    E33(Regex("^(E33).*"), null, 48, 80, 250,1),
    E34(Regex("^(E34).*"), null, 48, 80, 350,0),
    E35(Regex("^(E35).*"), null, 48, 80, 500,0),

    E40(Regex("^(E40).*"), null, 36, 60, 250,1),
    E43(Regex("^(E43).*"), null, 48, 60, 250,0),

    /**
     * The check reads as A || (B && C). It accepts a name starting with CW40_GD (case-sensitive),
     * or one starting with E50 in any case whose eighth character is 'H' or '0'. A null name fails
     * both parts, and the empty regex is never consulted. Example: "E50ABCDH" gives E50_GD, while
     * "E50ABCD1" does not.
     */
    E50_GD(Regex(""), { it ->
        it.toString().startsWith("CW40_GD") || (it ?: "").startsWith("E50",true) && (it?.getOrNull(7) == 'H' || it?.getOrNull(7) == '0')
    }, 36, 80, 250,2),
    /**
     * Declared after E50_GD, so it only catches E50 and CW40 names that the custom check rejected,
     * such as "E50ABCD1".
     */
    E50(Regex("^(E50|CW40).*"), null, 36, 80, 250,1),

    ES60_TI(Regex("^(ES60_TI).*"), null, 48, 60, 250,1),
    ES80_TI(Regex("^(ES80_TI).*"), null, 48, 60, 350,1),

    V20_TI(Regex("^(V20_TI).*"), null, 36, 60, 250,1),
    ER90_TI(Regex("^(ER90_TI).*"), null, 48, 60, 250,1),
    ;


    companion object {
        fun fromName(flag: String?): MotorType? {
            return entries.firstOrNull { it.isMe(flag) }
        }
    }

    fun isMe(text: String?): Boolean {
        // A custom check replaces the regex completely and receives the text without uppercasing.
        if (regexFun != null) {
            return regexFun(text)
        }
        return text?.uppercase()?.let { regex.matches(it) } ?: false
    }
}
