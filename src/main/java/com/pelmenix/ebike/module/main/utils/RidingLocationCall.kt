/*
 * Passes a location fix on to RidingManage only while a ride is started. Null fixes and fixes that
 * arrive when no ride is started are dropped.
 */
package com.pelmenix.ebike.module.main.utils

import android.location.Location

/**
 * 定位回调
 */
private class RidingLocationCall(
    val manage: RidingManage
) : (Location?) -> Unit {

    /**
     * 骑行中有新的定位时交给骑行管理处理
     */
    override fun invoke(loc: Location?) {
        if (manage.isStarted && loc != null) {
            manage.onLocation(loc)
        }
    }
}
