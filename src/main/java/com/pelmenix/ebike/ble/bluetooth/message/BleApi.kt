/*
 * Defines a catalogue of bike messages. Each one pairs a label, the BikeType it comes from, the
 * APP type it goes to, a numeric sign and a function that formats its value. Every fixed message
 * is a val, so all of them are built and registered the first time BleApi is touched. The
 * parameterised ones are functions that register a message only when called, once per argument
 * combination. Every path goes through create, which stores the message and its formatter in the
 * shared maps of BleValueFomatFun under a key built from both types' cmd and the sign. Repeated
 * calls with the same key therefore return the same BikeMessage instance.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import java.io.Serializable

@Suppress("ClassName", "ClassName")
object BleApi : Serializable {

    /**
     * Must stay the first property. Object properties initialise in textual order, and every
     * create call below passes it as end, so a val declared above it would read it while still
     * unset.
     */
    val defaultType = BikeType.APP

    /**
     * DISPLAY_OTA and MOTOR_OTA share sign 7. They are told apart only through the start type's
     * cmd that buildKey folds into the key.
     */
    val DISPLAY_OTA = create(
        BikeType.Display.showText() + " OTA ",
        BikeType.Display,
        defaultType,
        7,
        valueFomatFun = DisplayOtaGetter
    )
    val MOTOR_OTA = create(
        BikeType.MC.showText() + " OTA ",
        BikeType.MC,
        defaultType,
        7,
        valueFomatFun = BleApiMotorOta
    )
    /**
     * The decimal signs from here to DISPLAY_TIME_CLOCK fall in 0x0100..0x015A. For example, 256
     * is 0x0100 and 346 is 0x015A, and ORDER_NUMBER's 0x0158 (344) sits between BRAND_NAME (343)
     * and VOLTAGE_TYPE (345).
     */
    val WHEEL_PERIMETER =
        create("Wheel Perimeter", BikeType.MC, defaultType, 256, valueFomatFun = WheelPerimeterValue)
    val NEXT_SERVICE_TURN = create(
        "Next Service Turn",
        BikeType.MC,
        defaultType,
        257,
        valueFomatFun = BleApiNextServiceTurn
    )
    val MAXMUM_SPEED_LIMIT = create(
        "Maxmum Speed Limit",
        BikeType.MC,
        defaultType,
        258,
        valueFomatFun = BleApiMaxmumSpeedLimit
    )
    val WALK_SPEED =
        create("Walk Speed", BikeType.MC, defaultType, 259, valueFomatFun = WalkSpeedValue)
    val ODO = create("ODO", BikeType.Display, defaultType, 269, valueFomatFun = BleApiOdo)
    val TRIP = create("Trip", BikeType.Display, defaultType, 272, valueFomatFun = BleApiTrip)
    val FRAME_NR = create("Frame Nr", BikeType.MC, defaultType, 276, valueFomatFun = BleApiFrameNr)
    val MOTOR_UNLOCK =
        create(BikeType.MC.showText() + " Unlock", BikeType.MC, defaultType, 282, valueFomatFun = BleApiMotorUnlock)
    val MAX_SPEED =
        create("Max Speed", BikeType.MC, defaultType, 287, valueFomatFun = BleApiMaxSpeed)
    val ODO_RANGE =
        create("ODO Range", BikeType.Display, defaultType, 288, valueFomatFun = BleApiOdoRange)
    /**
     * Despite the label, the start type is MC, so lookups must build the key from MC's cmd.
     */
    val DISPLAY_UNIT_TYPE =
        create("Display Unit Type", BikeType.MC, defaultType, 292, valueFomatFun = BleApiDisplayUnitType)
    val BRAND_NAME =
        create("Brand Name", BikeType.MC, defaultType, 343, valueFomatFun = BrandNameGetter)
    val VOLTAGE_TYPE =
        create("Voltage Type", BikeType.MC, defaultType, 345, valueFomatFun = VoltageTypeValue)
    val DISPLAY_TIME_CLOCK = create(
        BikeType.Display.showText() + " Time Clock",
        BikeType.Display,
        defaultType,
        346,
        valueFomatFun = BleApiDisplayTimeClock
    )
    /**
     * These live in a separate block: 1793 and 1794 are 0x0701 and 0x0702, and 1808 and 1809 are
     * 0x0710 and 0x0711.
     */
    val POWER_DC_VOLTAGE =
        create("Power Dc Voltage", BikeType.MC, defaultType, 1793, valueFomatFun = BleApiPowerDcVoltage)
    val POWER_DC_CURRENT =
        create("Power Dc Current", BikeType.MC, defaultType, 1794, valueFomatFun = BleApiPowerDcCurrent)
    val HUMAN_POWER =
        create("Human Power", BikeType.MC, defaultType, 1808, valueFomatFun = BleApiHumanPower)
    val MOTOR_POWER =
        create("Motor Power", BikeType.MC, defaultType, 1809, valueFomatFun = BleApiMotorPower)
    /**
     * 2304 is 0x0900 and 2325 is 0x0915. The trailing space in the second label is part of the
     * stored name.
     */
    val CADENCE_SENSOR_PULSES =
        create(
            BikeType.MC.showText() + " Cadence sensor pulses",
            BikeType.MC,
            defaultType,
            2304,
            valueFomatFun = CadenceSensorPulsesGetter
        )
    val SENSOR_SPEED_PULSES =
        create(
            BikeType.MC.showText() + " Sensor speed pulses ",
            BikeType.MC,
            defaultType,
            2325,
            valueFomatFun = BleApiSensorSpeedPulses
        )
    /**
     * 61699 is 0xF103 and 61700 is 0xF104, the numbers the labels carry.
     */
    val CMD_F103 =
        create("APP Ctrl F103", BikeType.Display, defaultType, 61699, valueFomatFun = CmdF103Parser)
    val CMD_F104 =
        create("APP Status F104", BikeType.Display, defaultType, 61700, valueFomatFun = CmdF104Parser)
    /**
     * 61956 is 0xF204. The start type is Display, so the key differs from any MC message with the
     * same sign.
     */
    val HEART_RATE =
        create(
            BikeType.Display.showText() + " Heart Rate",
            BikeType.Display,
            defaultType,
            61956,
            valueFomatFun = BleApiHeartRate
        )
    /**
     * 0xF405 is 62469, inside the range 62464 (0xF400) to 62514 (0xF432) that the decimal-written
     * VBOX signs below use.
     */
    val PASSWORD_UPDATE = create(
        BikeType.VBOX.showText() + " Password Update",
        BikeType.VBOX,
        defaultType,
        0xF405,
        valueFomatFun = BleApiPasswordUpdate
    )
    val VBOX_IMEI =
        create(
            BikeType.VBOX.showText() + " IMEI",
            BikeType.VBOX,
            defaultType,
            62464,
            valueFomatFun = BleApiVboxImei
        )
    val VBOX_ACTIVITE =
        create(
            BikeType.VBOX.showText() + " Activite",
            BikeType.VBOX,
            defaultType,
            62465,
            valueFomatFun = BleApiVboxActivite
        )
    val VBOX_Battery_Voltage =
        create(
            BikeType.VBOX.showText() + " Battery Voltage",
            BikeType.VBOX,
            defaultType,
            62466,
            valueFomatFun = BleApiVboxBatteryVoltage
        )
    /**
     * The label uses VBOX's text, but the start type is VBOX_BLE, so this message is keyed under
     * VBOX_BLE's cmd and not VBOX's.
     */
    val VBOX_RESTART =
        create(
            BikeType.VBOX.showText() + " ReStart",
            BikeType.VBOX_BLE,
            defaultType,
            62471,
            valueFomatFun = VboxRestartValue
        )
    val VBOX_ICCID =
        create(
            BikeType.VBOX.showText() + " ICCID",
            BikeType.VBOX,
            defaultType,
            62472,
            valueFomatFun = BleApiVboxIccid
        )
    val VBOX_GPS_SIGN =
        create(
            BikeType.VBOX.showText() + " GPS signal",
            BikeType.VBOX,
            defaultType,
            62473,
            valueFomatFun = BleApiVboxGpsSign
        )
    /**
     * Declaration order has no effect on lookups. GD_VERSION, VBOX_4G_SIGN and VBOX_GPS are 62477,
     * 62475 and 62474, and each key comes only from the types and the number.
     */
    val GD_VERSION =
        create(
            BikeType.VBOX.showText() + " GD version",
            BikeType.VBOX,
            defaultType,
            62477,
            valueFomatFun = BleApiGdVersion
        )
    val VBOX_4G_SIGN =
        create(
            BikeType.VBOX.showText() + " 4G signal",
            BikeType.VBOX,
            defaultType,
            62475,
            valueFomatFun = BleApiVbox4gSign
        )
    val VBOX_GPS =
        create(
            BikeType.VBOX.showText() + " GPS value",
            BikeType.VBOX,
            defaultType,
            62474,
            valueFomatFun = BleApiVboxGps
        )
    val VBOX_G_Sensor =
        create(
            BikeType.VBOX.showText() + " G-Sensor",
            BikeType.VBOX,
            defaultType,
            62476,
            valueFomatFun = BleApiVboxGSensor
        )
    val VBOX_BLE_VERSION =
        create(
            BikeType.VBOX.showText() + " BLE Version",
            BikeType.VBOX,
            defaultType,
            62483,
            valueFomatFun = BleApiVboxBleVersion
        )
    val VBOX_MAC =
        create(
            BikeType.VBOX.showText() + " Ble MAC",
            BikeType.VBOX,
            defaultType,
            62484,
            valueFomatFun = BleApiVboxMac
        )
    val VBOX_SN =
        create(BikeType.VBOX.showText() + " SN", BikeType.VBOX, defaultType, 62487, valueFomatFun = VboxSnValue)
    val OPEN_CPU_VERSION =
        create(
            BikeType.VBOX.showText() + " Open Cpu Version",
            BikeType.VBOX,
            defaultType,
            62488,
            valueFomatFun = BleApiOpenCpuVersion
        )
    val VBOX_NETWORK =
        create(
            BikeType.VBOX.showText() + " Network",
            BikeType.VBOX,
            defaultType,
            62489,
            valueFomatFun = BleApiVboxNetwork
        )
    val VBOX_Battery_Charging =
        create(
            BikeType.VBOX.showText() + " Battery Charging",
            BikeType.VBOX,
            defaultType,
            62490,
            valueFomatFun = BleApiVboxBatteryCharging
        )
    val VBOX_TEST =
        create(BikeType.VBOX.showText() + " Test", BikeType.VBOX, defaultType, 62493, valueFomatFun = VboxTestValue)
    val VBOX_SWITCH_ENV = create(
        BikeType.VBOX.showText() + " Switch environment",
        BikeType.VBOX,
        defaultType,
        62494,
        valueFomatFun = VboxSwitchEnvValue
    )
    /**
     * Like VBOX_RESTART, this message is keyed under VBOX_BLE. Unlike it, its label also uses
     * VBOX_BLE's text.
     */
    val VBOX_POWER_MANAGE = create(
        BikeType.VBOX_BLE.showText() + " Power Manage",
        BikeType.VBOX_BLE,
        defaultType,
        62506,
        valueFomatFun = BleApiVboxPowerManage
    )
    /**
     * 0xF42B is 62507 and 0xF42D is 62509. Both sit just below VBOX_SWITCH_ENV_URL's 62510
     * (0xF42E).
     */
    val VBOX_BATTERY_MODEL = create(
        BikeType.VBOX.showText() + " Battery Model",
        BikeType.VBOX,
        defaultType,
        0xF42B,
        valueFomatFun = BleApiVboxBatteryModel
    )
    val VBOX_BATTERY_FULL_CAPACITY = create(
        BikeType.VBOX.showText() + " Battery Full Capacity",
        BikeType.VBOX,
        defaultType,
        0xF42D,
        valueFomatFun = BleApiVboxBatteryFullCapacity
    )
    val VBOX_SWITCH_ENV_URL =
        create(
            BikeType.VBOX.showText() + " Switch environment url",
            BikeType.VBOX,
            defaultType,
            62510,
            valueFomatFun = VboxSwitchEnvUrlValue
        )
    val VBOX_GPS_STATUS =
        create(
            BikeType.VBOX.showText() + " GPS Status",
            BikeType.VBOX,
            defaultType,
            62513,
            valueFomatFun = BleApiVboxGpsStatus
        )
    val VBOX_SIM_RAT =
        create(
            BikeType.VBOX.showText() + " Sim Rat",
            BikeType.VBOX,
            defaultType,
            62514,
            valueFomatFun = VboxSimRatValue
        )
    val BIND_DI2 =
        create(
            BikeType.Display.showText() + " Bind Di2",
            BikeType.Display,
            defaultType,
            65314,
            valueFomatFun = BindDi2Getter
        )
    val DI2_SWITCH =
        create(
            BikeType.Display.showText() + " Di2 Switch",
            BikeType.Display,
            defaultType,
            65315,
            valueFomatFun = Di2SwitchGetter
        )
    /**
     * 0xFFA1 is 65441, above the Di2 signs 65314 (0xFF22) and 65315 (0xFF23).
     */
    val NAV_NOTI =
        create(
            BikeType.Display.showText() + " Navigation notification",
            BikeType.Display,
            defaultType,
            0xFFA1,
            valueFomatFun = BleApiNavNoti
        )

    /**
     * Each ratio type gets a block of five signs starting at 304 + index * 5, and the level's cmd
     * picks the slot inside it. With cmd 1 and index 0 the sign is 304. With cmd 3 and index 2 it
     * is 2 + 304 + 10 = 316. Blocks stay disjoint while cmd lies between 1 and 5. Each distinct
     * sign registers its own message, and the first label seen for a key is kept.
     */
    fun ASSIST_RATIO(assisLevel: AssisLevel, type: AssistRatioType): BikeMessage {
        // Every combination shares AssistRatioGetter. The returned messages differ only in name
        // and sign.
        return create(
            "Assist Ratio ${assisLevel.text} ${type.text} State",
            BikeType.MC,
            defaultType,
            assisLevel.cmd - 1 + 304 + type.index * 5,
            valueFomatFun = AssistRatioGetter
        )
    }

    /**
     * Passing a type other than Battery produces a different key, because the start type's cmd
     * changes. That yields a separate cached message with the same sign and a label built from
     * that type's text.
     */
    fun BATTERY_MANUFACTUREER(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Manufactureer",
            type,
            defaultType,
            0xF500,
            valueFomatFun = BatteryManufacturerGetter
        )
    }

    fun BATTERY_MODEL(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Model",
            type,
            defaultType,
            0xF501,
            valueFomatFun = BatteryModelGetter
        )
    }

    /**
     * 0xF502 is followed by 0xF504 here. The battery signs run 0xF500 to 0xF50E, and each one is
     * registered only when its function is first called.
     */
    fun BATTERY_DATE(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Date",
            type,
            defaultType,
            0xF502,
            valueFomatFun = BatteryDateGetter
        )
    }

    fun BATTERY_TEMPERATURE(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Temperature",
            type,
            defaultType,
            0xF504,
            valueFomatFun = BatteryTemperatureGetter
        )
    }

    fun BATTERY_PACK_VOLTAGE(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Real Battery pack voltage",
            type,
            defaultType,
            0xF505,
            valueFomatFun = BatteryPackVoltageGetter
        )
    }

    fun BATTERY_REAL_CURRENT(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Real Current",
            type,
            defaultType,
            0xF506,
            valueFomatFun = BatteryRealCurrentGetter
        )
    }

    fun BATTERY_SOC(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Soc",
            type,
            defaultType,
            0xF507,
            valueFomatFun = BatterySocGetter
        )
    }

    fun BATTERY_LEFT_CAPACITY(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Left Capacity",
            type,
            defaultType,
            0xF508,
            valueFomatFun = BatteryLeftCapacityGetter
        )
    }

    fun BATTERY_FULL_CAPACITY(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Full Capacity",
            type,
            defaultType,
            0xF509,
            valueFomatFun = BatteryFullCapacityGetter
        )
    }

    /**
     * Health degree uses 0xF50E even though it is declared before last charge (0xF50B) and cycle
     * counter (0xF50A). Only the number matters for the key.
     */
    fun BATTERY_HEALTH_DEGREE(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Health Degree",
            type,
            defaultType,
            0xF50E,
            valueFomatFun = BatteryHealthDegreeGetter
        )
    }

    fun BATTERY_LAST_CHARGE(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Last Charge",
            type,
            defaultType,
            0xF50B,
            valueFomatFun = BatteryLastChargeGetter
        )
    }

    fun BATTERY_CYCLE_COUNTER(type: BikeType = BikeType.Battery): BikeMessage {
        return create(
            type.showText() + " Cycle Counter",
            type,
            defaultType,
            0xF50A,
            valueFomatFun = BatteryCycleCounterGetter
        )
    }

    /**
     * STATE through HARDWAREVERSION use the small signs 0x0001 to 0x0006, and ERROR_CODE uses
     * 0x1002. All of them default to MC, and each start type gets its own cached message.
     */
    fun STATE(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " State",
            type,
            defaultType,
            0x0001,
            valueFomatFun = BleApiState
        )
    }

    fun SERIALNUMBER(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " SN",
            type,
            defaultType,
            0x0004,
            valueFomatFun = BleApiSerialnumber
        )
    }

    fun PROTOCOL(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Protocol",
            type,
            defaultType,
            0x0006,
            valueFomatFun = BleApiProtocol
        )
    }

    fun ERROR_CODE(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Error Code",
            type,
            defaultType,
            0x1002,
            valueFomatFun = BleApiErrorCode
        )
    }

    fun BOOT_VERSION(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Boot Version",
            type,
            defaultType,
            0x0003,
            valueFomatFun = BootVersionGetter
        )
    }

    fun SOFTWARE_VERSION(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Software Version",
            type,
            defaultType,
            0x0002,
            valueFomatFun = BleApiSoftwareVersion
        )
    }

    fun HARDWAREVERSION(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Hardware Version",
            type,
            defaultType,
            0x0005,
            valueFomatFun = BleApiHardwareVersion
        )
    }

    /**
     * BRANCH and MODEL use 0xF41C and 0xF41B, inside the VBOX number range. Their start type still
     * defaults to MC.
     */
    fun BRANCH(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Branch",
            type,
            defaultType,
            0xF41C,
            valueFomatFun = BranchGetter
        )
    }

    fun MODEL(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Model",
            type,
            defaultType,
            0xF41B,
            valueFomatFun = BleApiModel
        )
    }

    /**
     * 0x0158 is 344, one above BRAND_NAME's 343. Unlike that property, the start type here is a
     * parameter.
     */
    fun ORDER_NUMBER(type: BikeType = BikeType.MC): BikeMessage {
        return create(
            type.showText() + " Order Bumber",
            type,
            defaultType,
            0x0158,
            valueFomatFun = BleApiOrderNumber
        )
    }

    // Registers the message and its value formatter once per key and returns the cached message.
    internal fun create(
        name: String = "",
        start: BikeType,
        end: BikeType,
        sign: Int,
        value: ByteArray = ByteArray(0),
        valueFomatFun: (BikeMessage) -> Any?
    ): BikeMessage {
        // The key combines both types' cmd with the sign. Two messages collide only when all three
        // match, whatever their names or formatters.
        val key = BikeMessage.buildKey(start.cmd, end.cmd, sign)
        // On a duplicate key the existing message is kept. A later call's name and value are then
        // ignored, so two definitions with the same key return the first one's BikeMessage.
        if (!BleValueFomatFun.messageMap.containsKey(key)) {
            BleValueFomatFun.messageMap[key] = BikeMessage(name, start, end, sign, value)
        }
        // The formatter map is checked separately from the message map. A key that has a formatter
        // but no message, or the reverse, gets only the missing half filled.
        if (!BleValueFomatFun.formatFunMap.containsKey(key)) {
            BleValueFomatFun.formatFunMap[key] = valueFomatFun
        }
        // The lookup returns the entry that was either found or inserted just above. Callers
        // therefore get the shared instance, not a fresh BikeMessage per call.
        return BleValueFomatFun.messageMap[key]!!
    }
}
