/*
 * Pushes the bike info carried in the response's dataX into manage.bikeInfoLiveData by assigning
 * its value, with no check on what dataX holds.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.okhttputils.http.response.HttpResult
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData

private class LoadBikeInfoUpdate(
    private val manage: EBikeManage,
    private val result: HttpResult<BikeInfoData>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        manage.bikeInfoLiveData.value = result.dataX
    }
}
