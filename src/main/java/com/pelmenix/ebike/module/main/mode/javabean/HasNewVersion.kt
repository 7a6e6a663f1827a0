/*
 * Version check result whose integer flags read as true only when equal to 1.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.module.main.utils.EBikeManage
import java.io.Serializable

data class HasNewVersion(
    val isNewVersion: Int = 0,
    val isSupportBle: Int = 0,
    val bleVersionCount: Int = 0,
    val versionCount: Int = 0,
): Serializable {
    /**
     * Being transient, bikeId is skipped by serialization and must be set after parsing.
     */
    @Transient
    var bikeId = ""

    val hasVersion: Boolean
        get() = isNewVersion == 1

    val supportBle: Boolean
        get() = isSupportBle == 1

    val maxNumber: Int
        get() = Math.max(bleVersionCount, versionCount)

    /**
     * Gives false when no bike is selected, because bikeId is non-null.
     */
    fun isCurrentBike() = bikeId == EBikeManage.instance.selectedBike?.bikeId
}
