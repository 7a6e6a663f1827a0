/*
 * Serializes the bike list to JSON with Gson and stores it under SpKey.bikeListKey in the
 * "default" store, returning putString's Boolean result.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.gson.GsonHelper
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData

suspend inline fun saveBikeList(bikes: List<BikeListData.Bike>): Boolean {
    // An empty list is stored as "[]", which reads back as an empty list rather than null.
    return StoreUtils.putString(
        SpKey.bikeListKey,
        GsonHelper.getGson().toJson(bikes),
        "default"
    )
}
