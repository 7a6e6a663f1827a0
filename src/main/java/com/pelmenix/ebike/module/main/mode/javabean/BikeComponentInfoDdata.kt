/*
 * Holds what is known about each part of an e-bike (up to three batteries, a display, a motor and
 * a vbox record) and turns each battery, motor or display record into an ordered list of title and
 * value rows for a details screen. Each nested record keeps its raw values mostly as strings and
 * decodes two of them on demand: the numeric status through BikeState.fromValue and the error text
 * through BikeErrorCode.fromCode. Its handleData then emits the status row first, an error row
 * only for a real error, then fixed rows whose titles come from string resources via ResUtils.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeState
import com.pelmenix.ebike.module.main.R

/**
 * Every part defaults to null, so a part with no data stays null and callers must check it before
 * calling handleData; the three battery slots share one type.
 */
data class BikeComponentInfoDdata(
    var batteryInfo: BatteryInfo? = null,
    var batteryInfo2: BatteryInfo? = null,
    var batteryInfo3: BatteryInfo? = null,
    var displayInfo: DisplayInfo? = null,
    var motorInfo: MotorInfo? = null,
    var vboxInfo: VboxInfoData? = null,
) {
    /**
     * Measurements are kept as text, with an empty string meaning not reported; handleData appends
     * units only to non-empty values.
     */
    data class BatteryInfo(
        var status: Int = 0,
        var current: String = "",
        var cycleCount: String = "",
        var fullCapacity: String = "",
        var lastCharge: String = "",
        var leftCapacity: String = "",
        var maxCharge: String = "",
        var sn: String = "",
        var soc: String = "",
        var temperature: String = "",
        var voltage: String = "",
        var softwareVersion: String = "",
        var bootVersion: String = "",
        var hardwareVersion: String = "",
        var protocol: String = "",
        var manufacturer: String = "",
        var model: String = "",
        var manufacutreDate: String = "",
        var healthDegree: String = "",
        var errorCode: String = "",
    ) {
        /**
         * errorCode goes through toIntOrNull, so empty or non-numeric text passes null to
         * fromCode; a null result gives no error row in handleData. The getter recomputes on every
         * read.
         */
        val codeType: BikeErrorCode?
            get() {
                return BikeErrorCode.fromCode(errorCode.toIntOrNull())
            }

        /**
         * Builds the rows in a fixed order: status, an optional error row, then seventeen fixed
         * rows, so the list has eighteen or nineteen entries. Every call makes a new list and
         * reads resource strings again.
         */
        fun handleData(): List<BikeOtherInfoData> {
            val datas = ArrayList<BikeOtherInfoData>()
            // When statusObj is null the status row shows an empty value and no colour, so the row
            // always appears.
            datas.add(
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_battery_status),
                    value = statusObj?.text ?: "",
                    valueColor = statusObj?.color
                )
            )
            // codeType is a custom getter, so Kotlin cannot smart-cast it after the null check;
            // this is why the next access uses !!. The row is left out both when the code cannot
            // be decoded and when it decodes to NoError, and it is the only row given flag = 2.
            if (codeType != null && codeType != BikeErrorCode.NoError) {
                datas.add(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_error_code),
                        value = codeType!!.codeName,
                        flag = 2
                    )
                )
            }
            // Unit suffixes are added with a space only when the value is non-empty, so "36.5"
            // becomes "36.5 V" while "" stays "" instead of a bare " V". Serial number, versions,
            // protocol, manufacturer, model and date rows are passed through unchanged.
            datas.addAll(
                mutableListOf(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_voltage),
                        value = if (voltage.length > 0) voltage + " V" else voltage,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_current),
                        value = if (current.length > 0) current + " A" else current,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_sn),
                        value = sn,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_software_version),
                        value = softwareVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_boot_version),
                        value = bootVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                        value = hardwareVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_protocal),
                        value = protocol,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_manufacturer),
                        value = manufacturer,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_model),
                        value = model,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_manufacutre_date),
                        value = manufacutreDate,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_temperature),
                        value = if (temperature.length > 0) temperature + " ℃" else temperature,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_full_capacity),
                        value = if (fullCapacity.length > 0) fullCapacity + " mAh" else fullCapacity,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_capacity_left),
                        value = if (leftCapacity.length > 0) leftCapacity + " mAh" else leftCapacity,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_soc),
                        value = if (soc.length > 0) soc + " %" else soc,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_cycle_count),
                        value = if (cycleCount.length > 0) cycleCount + " Cycle" else cycleCount,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_last_charge),
                        value = if (lastCharge.length > 0) lastCharge + " Hour" else lastCharge,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_health_degree),
                        value = if (healthDegree.length > 0) healthDegree + " %" else healthDegree,
                    ),
                )
            )
            // The order of rows here is the display order, since nothing sorts the list
            // afterwards.
            return datas
        }


        /**
         * The stored status is shifted down by one before lookup: a status of 1 looks up value 0,
         * and the default 0 looks up -1. Changing this offset changes which state every record
         * reports.
         */
        val statusObj: BikeState?
            get() {
                return BikeState.fromValue(status - 1)
            }
    }

    /**
     * Same decoding and row-building pattern as BatteryInfo but with no measurements, so it holds
     * only identification and version fields plus status and error code.
     */
    data class MotorInfo(
        var bootVersion: String = "",
        var errorCode: String = "",
        var status: Int = 0,
        var hardwareVersion: String = "",
        var protocol: String = "",
        var sn: String = "",
        var softwareVersion: String = ""
    ) {
        /**
         * Parsed the same way as the battery error: empty or non-numeric text passes null to
         * fromCode, and a null result gives no error row.
         */
        val codeType: BikeErrorCode?
            get() {
                return BikeErrorCode.fromCode(errorCode.toIntOrNull())
            }

        /**
         * Yields the status row, an optional error row and five fixed rows, so six or seven
         * entries in all.
         */
        fun handleData(): List<BikeOtherInfoData> {
            val datas = ArrayList<BikeOtherInfoData>()
            // Uses the motor status title; the value and colour fall back to empty and null when
            // statusObj cannot be decoded.
            datas.add(
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_motor_status),
                    value = statusObj?.text ?: "",
                    valueColor = statusObj?.color
                )
            )
            // The custom getter defeats smart casting, so the value is re-read and forced with !!
            // below; a NoError result leaves the row out.
            if (codeType != null && codeType != BikeErrorCode.NoError) {
                datas.add(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_error_code),
                        value = codeType!!.codeName,
                        flag = 2
                    )
                )
            }
            // These five rows are copied verbatim, with no unit suffix, since all of them are
            // identifiers or version strings.
            datas.addAll(
                mutableListOf(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_motor_sn),
                        value = sn,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_software_version),
                        value = softwareVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_boot_version),
                        value = bootVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                        value = hardwareVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_protocal),
                        value = protocol,
                    ),
                )
            )
            return datas
        }


        /**
         * Same minus-one shift as in BatteryInfo, so a status of 1 maps to BikeState value 0.
         */
        val statusObj: BikeState?
            get() {
                return BikeState.fromValue(status - 1)
            }
    }

    /**
     * Mirrors MotorInfo field for field; only the status and serial number titles differ in the
     * rows it produces.
     */
    data class DisplayInfo(
        var status: Int = 0,
        var bootVersion: String = "",
        var errorCode: String = "",
        var hardwareVersion: String = "",
        var protocol: String = "",
        var sn: String = "",
        var softwareVersion: String = "",
    ) {
        /**
         * An error code that is empty or fails toIntOrNull reaches fromCode as null; when that
         * yields null, handleData adds no error row.
         */
        val codeType: BikeErrorCode?
            get() {
                return BikeErrorCode.fromCode(errorCode.toIntOrNull())
            }

        /**
         * Produces six or seven rows in the same order as MotorInfo, under display-specific status
         * and serial number titles.
         */
        fun handleData(): List<BikeOtherInfoData> {
            val datas = ArrayList<BikeOtherInfoData>()
            datas.add(
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_display_status),
                    value = statusObj?.text ?: "",
                    valueColor = statusObj?.color
                )
            )
            // As in the other records, the error row is added only for a decoded code other than
            // NoError and is marked with flag = 2.
            if (codeType != null && codeType != BikeErrorCode.NoError) {
                datas.add(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_error_code),
                        value = codeType!!.codeName,
                        flag = 2
                    )
                )
            }
            // The shared titles for software, boot and hardware versions and protocol are the same
            // resources used by the battery and motor lists.
            datas.addAll(
                mutableListOf(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_display_sn),
                        value = sn,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_software_version),
                        value = softwareVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_boot_version),
                        value = bootVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                        value = hardwareVersion,
                    ),
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_protocal),
                        value = protocol,
                    ),
                )
            )
            return datas
        }


        /**
         * Applies the same minus-one offset before lookup, so all three record types decode their
         * status the same way.
         */
        val statusObj: BikeState?
            get() {
                return BikeState.fromValue(status - 1)
            }
    }
}
