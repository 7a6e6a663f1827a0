/*
 * Keeps splash-screen data cached: after a successful response, start downloads each picture
 * through GlideUtils and stores the response JSON under "SPLASH_DATA_V2" in each download
 * callback, or removes that key when the picture list is missing or empty. loadSplashData parses
 * the stored JSON back, and allPicturesCached checks that every listed picture has a cache file on
 * disk.
 */
package com.pelmenix.ebike.module.other.utils

import com.welranor.glideutils.GlideUtils
import com.welranor.gson.GsonHelper
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.module.other.mode.ApiOther
import com.pelmenix.ebike.module.other.mode.javaben.SplashData

import java.lang.reflect.Type

object SplashUtils {
    /**
     * 读取缓存的闪屏数据
     */
    fun loadSplashData(): SplashData? {
        // A missing or empty stored string gives null and is never parsed.
        return StoreUtils.getString(
            "SPLASH_DATA_V2",
            "",
            "default"
        )?.takeIf { it.isNotEmpty() }?.let { GsonHelper.getGson().fromJson<SplashData>(it, SplashData::class.java as Type) }
    }

    /**
     * 判断是否所有闪屏图已经完全缓存成功
     */

    fun allPicturesCached(): Boolean {
        val data = loadSplashData()

        LogUtils.d("闪屏数据$data")

        // Null data, null pictures or an empty list all count as not cached.
        val list = data?.pictures?.takeIf { it.isEmpty().not() } ?: return false


        // Finds the first picture with no existing cache file; finding none means every picture is
        // cached.
        return list.firstOrNull {
            val file = GlideUtils.getCacheFile(it.picture)
            !(file != null && file.exists())
        } == null
    }

    /**
     * 说明：开始缓存图片，拉去新数据
     */
    fun start() {
        taskLaunch(delayTime = 1000) {
            val res = ApiOther.api.appSplash()
            if (res?.isSucceed == true) {
                val data = res.data
                val pictures = data?.pictures
                if (pictures.isNullOrEmpty()) {
                    //缓存删除
                    StoreUtils.remove("SPLASH_DATA_V2")
                } else {
                    LogUtils.d("闪屏:开始保存$pictures")
                    //缓存图片
                    pictures.forEach { im ->
                        GlideUtils.downloadToCache(AppUtils.app, im.picture) {
                            LogUtils.d("闪屏:已经保存${im.picture}")
                            // Because this runs in each download callback, the JSON can be stored
                            // before every picture is cached.
                            taskLaunchIO {
                                val json = GsonHelper.getGson().toJson(data)
                                //缓存json
                                StoreUtils.putString("SPLASH_DATA_V2", json, "default")
                            }
                        }
                    }
                }
            }
        }
    }
}
