/*
 * Opens the system app-details screen for this package. NEW_TASK is added because it is started
 * from the application context.
 */
package com.welranor.utils.other

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.welranor.utils.AppUtils

/**
 * 打开本应用的权限设置
 */
object PermisstionSettingUtils {

    fun openSettings() {
        val app = AppUtils.app
        app.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
