/*
 * Holds one lazily created wake lock for this file, tagged with the app's package name.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.AppUtils
import com.welranor.utils.assist.WakeLock

/**
 * <pre>
 *     desc   :  唤醒锁
 * </pre>
 */
private val wakeLock: WakeLock by lazy {
    WakeLock(AppUtils.packageName)
}
