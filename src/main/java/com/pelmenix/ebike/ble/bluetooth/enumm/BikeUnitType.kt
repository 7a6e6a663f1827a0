/*
 * Holds metric and imperial label sets for speed, distance, pressure and temperature, and tracks
 * which set each device address uses. getUnitType reads a per-address cache, and on a miss it
 * loads the stored int from StoreUtils, with KM as the fallback. setUnitType posts the address on
 * displayUnitType when the value changes, then updates both the cache and the store. When the
 * companion is first used, its init posts a main-thread observer that feeds each display unit-type
 * message into setUnitType for the default address.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.R
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import java.util.concurrent.ConcurrentHashMap

enum class BikeUnitType(val value: Int, val typeNameId: Int, val unitH: String, val unit: String, val qiyaUnit: String, val tempUnit: String) {
    KM(0, R.string.ui_page_ebike_settings_unit_type_metric, "KM/H", "KM", "Bar", "°C"),
    MILES(1, R.string.ui_page_ebike_settings_unit_type_imperial, "MPH", "Miles", "Psi", "℉");

    val typeName: String
        get() = ResUtils.getString(typeNameId)

    companion object {
        private val map by lazy {
            ConcurrentHashMap<String, BikeUnitType>()
        }

        init {
            // Subscribe on the main thread to unit type messages from the display
            MainHandle.post {
                toBikeLiveData(BleApi.DISPLAY_UNIT_TYPE).observeForeverX {
                    setUnitType(value = it.valueInt)
                }
            }
        }

        // Any value other than 0 or 1 falls back to default, so 2 gives KM.
        fun fromValueOrDefault(value: Int, default: BikeUnitType = KM) =
            fromValue(value) ?: default

        fun fromValue(value: Int): BikeUnitType? {
            return when (value) {
                0 -> KM
                1 -> MILES
                else -> null
            }
        }

        fun setUnitType(address: String = BleConfig.defaultAddress(), value: Int) {
            // 变化了 发送消息
            if (getUnitType(address).value != value) {
                BleCommonLiveData.instance.displayUnitType.post(address)
            }
            map[address] = fromValueOrDefault(value)
            // The raw int is stored, so 5 is saved as 5 while the cache holds KM, and a later load
            // maps it back to KM.
            StoreUtils.putInt("BIKE_DISPLAY_UNIT_TYPE" + address, value, "default")
        }

        fun getUnitType(address: String = BleConfig.defaultAddress()): BikeUnitType {
            if (map[address] == null) {
                map[address] = fromValueOrDefault(
                    StoreUtils.getInt("BIKE_DISPLAY_UNIT_TYPE" + address, 0, "default")
                )
            }
            return map[address]!!
        }
    }
}
