/*
 * The app's day/night choice is kept in storage, and AppCompat's uiMode is forced to match it.
 * nightMode is loaded once from StoreUtils, and setDayNight saves the new value and reapplies it.
 * init sets the default mode and reapplies it on every activity creation, so new screens follow
 * the stored choice. applyNightMode compares the night bits of the app Configuration with the
 * target and asks a lazily created app delegate to reapply only when they differ.
 */
package com.pelmenix.ebike.common.utils.skin

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.welranor.utils.AppUtils
import com.welranor.utils.ActivityLifecycleCallbacksAdapter
import com.welranor.utils.other.store.StoreUtils

object DayNightUtils {
    /**
     * Holds an AppCompatDelegate mode constant and is MODE_NIGHT_NO when nothing has been stored
     * yet.
     */
    private var nightMode = StoreUtils.getInt("DAY_NIGHT", AppCompatDelegate.MODE_NIGHT_NO, "default")

    /**
     * 切换日夜间模式
     */
    fun setDayNight(isDayNight: Boolean) {
        nightMode =
            if (isDayNight) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO;
        StoreUtils.putInt("DAY_NIGHT", nightMode, "default")
        applyNightMode()
    }

    fun init() {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        AppUtils.app.registerActivityLifecycleCallbacks(object :
            ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                applyNightMode()
            }
        })
    }

    val isNightMode: Boolean
        get() {
            applyNightMode()
            // Masks uiMode down to its night bits before comparing with UI_MODE_NIGHT_YES.
            return (AppUtils.app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

    /**
     * 动态修改 Configuration 里面的 uiMode 夜间模式属性
     */
    fun applyNightMode() {
        val configuration = AppUtils.app.resources.configuration
        val nowNight = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val targetNight = targetUiMode
        if (nowNight != targetNight) {
            appDelegate.applyDayNight()
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }


    private val targetUiMode: Int
        get() = if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration.UI_MODE_NIGHT_YES
        } else Configuration.UI_MODE_NIGHT_NO
    val appDelegate: AppCompatDelegate by lazy { JavaDayNight.createAppCompatDelegate() }
}
