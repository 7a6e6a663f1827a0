/*
 * Holds one vehicle box's status, identity, SIM, network, battery and service-period values, and
 * turns them into an ordered list of titled display rows. Unset text fields are empty strings and
 * unset numbers are 0. The derived properties turn the raw errorCode and status into BikeErrorCode
 * and BikeState lookups. handleData uses statusObj for its first row and formats the remaining
 * fields into BikeOtherInfoData entries. Because the class implements Serializable, a non-null
 * versions value must also be serializable, or Java serialization fails.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeState
import com.pelmenix.ebike.module.main.R
import java.io.Serializable

/**
 * Every property is a mutable var with a default, so a partly filled object still builds a full
 * row list, with blank values.
 */
data class VboxInfoData(
    var batteryCycleLife: String = "",
    var batteryLastCharge: String = "",
    var batteryVoltage: String = "",
    var batteryModel: String = "",
    var batteryFullCapacity: String = "",
    var errCode: String = "",
    var hasNewVersion: String = "",
    var iccid: String = "",
    var imei: String = "",
    var model: String = "",
    var protocol: String = "",
    var sn: String = "",
    var meid: String = "",
    var dataPackage: String = "",
    var activeDate: String = "",
    var expiredDate: String = "",
    var offlineTime: String = "",
    var onlineTime: String = "",
    var status: Int = 0,
    var versions: VBoxVersionsData? = null,
    var errorCode: String = "", // 异常编码
    var network: String = "",
    var rat: Int = 0,

    ) : Serializable {
    /**
     * Recomputed on every read: errorCode is parsed with toIntOrNull, so an empty or non-numeric
     * code passes null to fromCode, while "12" passes 12.
     */
    val codeType: BikeErrorCode?
        get() = BikeErrorCode
            .fromCode(errorCode.toIntOrNull())

    // Device states are 1-based, BikeState values are 0-based
    val statusObj: BikeState?
        get() = BikeState
            .fromValue(status - 1)

    /**
     * Builds a new list on each call, with the status row first and then a fixed sequence of rows.
     * Titles are resolved through ResUtils when the method is called, not when the object is
     * created.
     */
    fun handleData(): List<BikeOtherInfoData> {
        val datas = mutableListOf<BikeOtherInfoData>()
        datas.add(
            BikeOtherInfoData(
                title = ResUtils.getString(R.string.ui_page_ebike_vbox_status),

                value = if (status==5){
                    // Status 5 is checked before statusObj, so it always shows the sleep text,
                    // whatever BikeState.fromValue(4) would return.
                    ResUtils.getString(R.string.ui_page_ebike_vbox_status_sleep)
                }else{
                // When fromValue returns null, the row shows an empty string rather than failing.
                statusObj?.text ?: ""
            },
                valueColor = if (status==5){
                    ResUtils.getColor(R.color.ble_color_warning)
                }else{
                    // This color is null whenever statusObj is null, so the row must accept a
                    // missing color.
                    statusObj?.color
                }
            )
        )
        // Every row except the version row shows a field value. The version row has no value; it
        // carries type "version" and flag 3, and isShowMsgTips is true only when hasNewVersion is
        // exactly "1".
        datas.addAll(
            mutableListOf(
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_model),
                    value = model
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_imei),
                    value = imei
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_iccid),
                    value = iccid
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_versions),
                    type = "version",
                    flag = 3,
                    isShowMsgTips = "1" == hasNewVersion
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_protocol),
                    value = protocol
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_model),
                    value = batteryModel
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_full_capacity),
                    value = if (batteryFullCapacity.length > 0){
                        "$batteryFullCapacity mAh"
                    }else{
                        // The unit is added only to non-empty input: "3000" becomes "3000 mAh",
                        // and an empty capacity stays empty, so no bare unit is shown.
                        batteryFullCapacity
                    }
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_voltage),
                    value = if (batteryVoltage.length > 0){
                        "$batteryVoltage V"
                    }else{
                        // The voltage follows the same rule, so "48" becomes "48 V" and an empty
                        // value stays blank.
                        batteryVoltage
                    }
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_cycle_life),
                    value = batteryCycleLife
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_last_charge),
                    value = batteryLastCharge
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_vbox_sn),
                    value = sn
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_data_package),
                    value = if (dataPackage.length > 0){
                        // Unlike the capacity and voltage rows, no unit is added here; the data
                        // package text is shown as received.
                        dataPackage.toString()
                    }else{
                        dataPackage
                    }
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_network),
                    value = network
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_rat),
                    value = when(rat){
                        // Only codes 1, 2 and 3 map to 2G, 3G and 4G. Any other value, including
                        // the default 0, shows an empty string.
                        1-> {
                            "2G"
                        }
                        2-> {
                            "3G"
                        }
                        3-> {
                            "4G"
                        }
                        else-> {
                            ""
                        }
                    }
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_active_date),
                    value = activeDate
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_expired_date),
                    value = expiredDate
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.main_vbox_info_online_time),
                    value = onlineTime
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.main_vbox_info_offline_time),
                    value = offlineTime
                )
            )
        )

        // Returns the mutable list typed as List, so callers get a read-only view of a list no
        // other call shares.
        return datas;
    }

}
