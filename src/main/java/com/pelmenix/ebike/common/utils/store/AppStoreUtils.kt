/*
 * Stored app flags are read and cleared through StoreUtils. clearStoreKeys drops cached bike data,
 * riding report data and sort and selection keys, and IS_XIEYI records protocol agreement.
 */
package com.pelmenix.ebike.common.utils.store

import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.constant.SpKey

object AppStoreUtils {


    fun clearStoreKeys() {
        StoreUtils.remove(SpKey.bikeListKey)
        StoreUtils.remove(SpKey.bikeDetailsKey)
        StoreUtils.remove(SpKey.ridingReportDataKey)
        StoreUtils.remove("RIDING_TREND_SORT_V2")
        StoreUtils.remove("RIDING_STATISTICS_SORT")
        StoreUtils.remove("BIKE_SELECT_ID")
    }

    /**
     * 是否同意过协议
     */
    val isXieyiAgreed: Boolean
        get() = StoreUtils.getBoolean("IS_XIEYI", false)

    /** Saves that the user agreed to the protocols (read by isXieyiAgreed). */
    fun saveProtocolAgreed() {
        StoreUtils.putBoolean("IS_XIEYI", true)
    }


    /**
     * Reads the same IS_XIEYI key but returns true when it was never written, whereas
     * isXieyiAgreed returns false.
     */
    fun isXieyiAgreedOrDefault(): Boolean {
        return StoreUtils.getBoolean("IS_XIEYI", true)
    }

}
