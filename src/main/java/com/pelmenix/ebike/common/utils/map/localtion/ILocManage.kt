/*
 * Contract for location managers: start and stop updates, request a location, and read the last
 * GPS status and the running state.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import com.pelmenix.ebike.common.utils.map.MyGspStatus

interface ILocManage {
    fun getGspStatus(): MyGspStatus?
    fun requestLocation(callback: (status: MyGspStatus) -> Unit)
    fun startLocation(statusCall: ((MyGspStatus) -> Unit)? = null): ILocManage
    fun stopLocation()

    /**
     * 开始定位，返回自身
     */
    fun requestLocation(): ILocManage
    val isRunning: Boolean
}
