/*
 * Holds the data for the splash screen and fills it once in onCreate. It uses the cached
 * SplashData when SplashUtils reports that every picture is cached, and a default SplashData
 * otherwise.
 */
package com.pelmenix.ebike.module.other.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.module.other.mode.javaben.SplashData
import com.pelmenix.ebike.module.other.utils.SplashUtils

/**
 * 闪屏数据：图片全部缓存好时用缓存的闪屏数据，否则只倒计时（无图片，默认时长）。
 */
class SplashViewModel : BaseViewModel() {
    val splashData = MutableLiveData<SplashData>()

    /**
     * splashData is set with value, which LiveData allows only on the main thread, so onCreate
     * must be called there.
     */
    override fun onCreate() {
        super.onCreate()
        // New pictures are fetched in the background by SplashUtils.start and shown from the next
        // launch on, once every file is in the cache.
        splashData.value = if (SplashUtils.allPicturesCached()) SplashUtils.loadSplashData() else SplashData()
    }
}
