/*
 * Keeps two global maps from a message key to a parsed template and to a formatter, and both
 * lookups return null on a miss. The init block runs on the object's first use and calls the
 * BleApi builders for each component. It calls seven per type for MC, Display and the three
 * batteries, twelve battery builders for the three batteries, and the model and branch builders
 * for MC, Display and VBOX. The return values of these calls are discarded.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

/**
 * Lookup tables keyed by a message's key (start, end and sign): parsed message templates and value formatters.
 */
object BleValueFomatFun {
    @JvmStatic
    val messageMap = HashMap<String, BikeMessage>()
    @JvmStatic
    val formatFunMap = HashMap<String, (BikeMessage) -> Any?>()
    /**
     * Returns null when no formatter was registered for this key.
     */
    fun getFormatter(message: BikeMessage): ((BikeMessage) -> Any?)? {
        // Two messages with equal key() share one entry here, whatever their other fields.
        return formatFunMap[message.key()]
    }

    fun getFormattedMessage(message: BikeMessage): BikeMessage? {
        return messageMap[message.key()]
    }

    init {
        // VBOX is absent here and appears only in the hardware list below.
        val allBikeTypes = listOf(
            BikeType.MC,
            BikeType.Display,
            BikeType.Battery,
            BikeType.Battery2,
            BikeType.Battery3
        )
        allBikeTypes.forEach { type ->
            BleApi.STATE(type)
            BleApi.ERROR_CODE(type)
            BleApi.SOFTWARE_VERSION(type)
            BleApi.BOOT_VERSION(type)
            BleApi.SERIALNUMBER(type)
            BleApi.HARDWAREVERSION(type)
            BleApi.PROTOCOL(type)
        }
        val batteryTypes = listOf(
            BikeType.Battery,
            BikeType.Battery2,
            BikeType.Battery3
        )
        batteryTypes.forEach { type ->
            BleApi.BATTERY_MANUFACTUREER(type)
            BleApi.BATTERY_MODEL(type)
            BleApi.BATTERY_DATE(type)
            BleApi.BATTERY_TEMPERATURE(type)
            BleApi.BATTERY_PACK_VOLTAGE(type)
            BleApi.BATTERY_REAL_CURRENT(type)
            BleApi.BATTERY_SOC(type)
            BleApi.BATTERY_LEFT_CAPACITY(type)
            BleApi.BATTERY_FULL_CAPACITY(type)
            BleApi.BATTERY_CYCLE_COUNTER(type)
            BleApi.BATTERY_LAST_CHARGE(type)
            BleApi.BATTERY_HEALTH_DEGREE(type)
        }
        val hardwareTypes = listOf(
            BikeType.MC,
            BikeType.Display,
            BikeType.VBOX
        )
        hardwareTypes.forEach { type ->
            BleApi.MODEL(type)
            BleApi.BRANCH(type)
        }
        runCatching {
        }
    }
}
