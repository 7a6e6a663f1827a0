/*
 * Serializes the response's dataX to JSON with the shared Gson and stores it under
 * SpKey.bikeDetailsKey, returning the Boolean from StoreUtils.putString.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.gson.GsonHelper
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData

private class LoadBikeInfoCache(
    private val result: HttpResult<BikeInfoData>,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        // Gson turns a null dataX into the text null, so that is what gets cached.
        return StoreUtils.putString(SpKey.bikeDetailsKey, GsonHelper.getGson().toJson(result.dataX), "default")
    }
}
