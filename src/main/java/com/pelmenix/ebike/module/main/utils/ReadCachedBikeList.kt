/*
 * Loads the bike list that saveBikeList wrote to the "default" store and parses it from JSON with
 * Gson, returning null when nothing is stored.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.gson.GsonHelper
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData

suspend inline fun readCachedBikeList(): List<BikeListData.Bike>? {
    val bkList: String? = run{
        val defaultPath = SpKey.bikeListKey
        val old = StoreUtils.getString(defaultPath,"","default")
        // A missing string and an empty string both become null, so parsing is skipped.
        if (old.isNullOrEmpty()){ null } else { old }
    }

    return if (bkList != null) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds Bike objects.
        val type = object : TypeToken<List<BikeListData.Bike>>(){}.type
        GsonHelper.getGson().fromJson<List<BikeListData.Bike>>(bkList,type)
    } else{ null }
}
