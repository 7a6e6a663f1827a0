/*
 * Holds a ride-history response: header fields, a list of months, and a paged set of records that
 * group riding records by date. RidingPageData takes its paging from HttpPageResult with Record as
 * the item type, and each RidingRecord builds its own list title from its mileage and trip time.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.utils.extend.formatDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.libcore.mode.javabean.HttpPageResult

data class MyRouterData(
    var backPicture: String = "",
    var totalRoutes: String = "",
    var bikeName: String = "",
    var days: String = "",
    var months: MutableList<Month>? = null,
    var ridingRecordPage: RidingPageData? = null,
) {
    data class Month(
        var localizedMonth: String = "",
        var simpleDate: String = "",
    )

    data class RidingPageData(
        val optimizeCountSql: Boolean = true,
        val searchCount: Boolean = true,
        val countId: String = "",
        val maxLimit: String = ""
    ) : HttpPageResult<Record>()

    data class Record(
        var localizedDate: String = "",
        var ridingRecords: MutableList<RidingRecord>? = null
    )

    data class RidingRecord(
        var localizedDate: String = "",
        var isHeader: Boolean = false,
        var ridingId: String = "",
        var rindingDate: String = "",
        var time: String = "",
        var tripMileage: String = "",
        var icon: String = "",
        var tripTime: Int = 0,
    ) {
        fun getTitleUi(): String {
            val distance = tripMileage.formatDistance()
            // Integer division drops the remainder, so a tripTime of 150 shows as 2 min. The unit
            // text comes from getUnitString.
            return "$distance ${getUnitString}, ${tripTime / 60} min"
        }
    }
}
