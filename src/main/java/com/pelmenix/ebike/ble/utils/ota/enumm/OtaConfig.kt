/*
 * Maps each supported display, motor or other device type to the flash address range, image size,
 * byte handling and packet size used for its OTA upgrade. Lookup goes through fromDeviceType,
 * which matches on the type field and gives motor types without their own entry the shared MOTOR
 * settings.
 */
package com.pelmenix.ebike.ble.utils.ota.enumm

import com.pelmenix.ebike.ble.bluetooth.enumm.BaseDeviceType
import com.pelmenix.ebike.ble.bluetooth.enumm.DisplayType
import com.pelmenix.ebike.ble.bluetooth.enumm.MotorType

/**
 * OTA 升级配置，以设备类型为键。
 */
enum class OtaConfig(
    val type: BaseDeviceType,
    val startAddress: Long = -1L,
    val endAddress: Long = -1L,
    val byteSize: Int = 0,
    val isDoubleByte: Boolean = false,
    val isSendLE: Boolean = true,
    val packetSize: Int = 0,
    val earseRange: IntRange? = null,
) {
    DC35_AT(DisplayType.DC35_AT, 0x8004000L, 0x803FFFFL, 1024 * 240, false, true, 0, null),
    DS20_TI(DisplayType.DS20_TI, 0x82000L, 0x8FFFFL, 1024 * 224, true, false, 0, null),
    DS20_ST(DisplayType.DS20_ST, 0x8004000L, 0x803FFFFL, 1024 * 240, false, true, 0, null),
    /**
     * DC24 keeps the -1 address defaults and a zero byte size, and sets only a packet size of 248.
     */
    DC24(DisplayType.DC24, -1, -1, 0, false, true, 248, null),
    DC31(DisplayType.DC31, 0x8006000L, 0x801FFFFL, 1024 * 104, false, true, 0, null),
    DC40(DisplayType.DC40, 0x800C000L, 0x80FFFFFL, 1024 * 976, false, true, 0, null),
    DS36(DisplayType.DS36, 0x8009800L, 0x80FFFFFL, 1024 * 986, false, true, 0, null),
    DC42(DisplayType.DC42, 0x8009800L, 0x80FFFFFL, 1024 * 986, false, true, 0, null),
    MOTOR_E50_GD(MotorType.E50_GD, 0x8005000L, 0x803BFFFL, 1024 * 220, false, false, 0, null),
    MOTOR(OtherType.MC_ALL, 0x3E8000L, 0x3F5FFFL, 1024 * 224, true, false, 0, null),
    VST(OtherType.VST, 0x8004000L, 0x803FFFFL, 1024 * 240, false, true, 0, null);

    companion object {
        /**
         * Example: MotorType.E50_GD returns MOTOR_E50_GD, any other MotorType returns MOTOR, null
         * returns null, and an unmatched non-motor type returns null.
         */
        fun fromDeviceType(type: BaseDeviceType?): OtaConfig? {
            return when (type) {
                // 电机类型未单独配置时使用通用电机配置
                is MotorType -> values().find { it.type == type } ?: MOTOR
                null -> null
                else -> values().find { it.type == type }
            }
        }
    }

    enum class OtherType : BaseDeviceType {
        MC_ALL,
        VST,
    }
}
