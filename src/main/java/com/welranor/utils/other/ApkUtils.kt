/*
 * Checks whether a package is installed and opens the system installer for an APK file. Any
 * failure of the package lookup counts as not installed.
 */
package com.welranor.utils.other

import android.content.Intent
import com.welranor.utils.AppUtils
import java.io.File

/**
 * 应用安装
 */
object ApkUtils {

    /** 这个包名的应用是否已安装 */
    fun isAppInstalled(packageName: String): Boolean =
        runCatching { AppUtils.app.packageManager.getPackageInfo(packageName, 0) }.isSuccess

    /** 打开系统的安装界面安装这个安装包 */
    fun installApk(file: File) {
        // The file is passed as a content URI with read permission granted. NEW_TASK is added
        // because the activity is started from the application context.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(AppUtils.getUriForFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        AppUtils.app.startActivity(intent)
    }
}
