/*
 * Builds remaining-mileage data from the manager's current bikeInfo and posts it to
 * remainMileageLiveData.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.BikeBleHighRefresh

internal suspend inline fun postBleDataMil(
    manage: EBikeManage
) = manage.remainMileageLiveData.post(
    BikeBleHighRefresh.loadBleDataMil(
        manage.bikeInfo
    )
)
