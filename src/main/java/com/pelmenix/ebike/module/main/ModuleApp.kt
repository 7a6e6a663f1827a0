/*
 * Reads the stored bike-details JSON in a background IO task at app start, parses it into
 * BikeInfoData and passes the result, or null, to EBikeManage's cache.
 */
package com.pelmenix.ebike.module.main

import com.welranor.gson.GsonHelper
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.AbsApplication
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.utils.EBikeManage

class ModuleApp : AbsApplication() {
    override fun onCreate() {
        super.onCreate()
        // 初始化电单车信息数据
        taskLaunchIO {
            val it = StoreUtils.getString(SpKey.bikeDetailsKey, "", "default")
            // A null or empty stored string skips Gson parsing, so the cache receives null
            // instead.
            val bike = if (it.isNullOrEmpty()) {
                null
            } else {
                GsonHelper.getGson().fromJson<BikeInfoData>(it, BikeInfoData::class.java)
            }
            EBikeManage.setCachedBikeInfo(bike)
        }
    }
}
