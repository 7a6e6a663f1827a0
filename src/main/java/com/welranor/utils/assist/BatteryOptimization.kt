/*
 * Checks and requests this app's exemption from battery optimizations. The request first returns
 * early when the app is already exempt. Next it checks that some activity can handle the settings
 * intent, and only then launches it for a result.
 */
package com.welranor.utils.assist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import com.welranor.core.launchForResult

/**
 * 本应用是否已不受电池优化限制（可在后台持续运行）
 */
fun isIgnoringBatteryOptimizations(context: Context): Boolean {
    val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return pm.isIgnoringBatteryOptimizations(context.packageName)
}

/**
 * 请求不受电池优化限制，结束后回调是否已不受限制；已不受限制或系统没有这个设置界面时直接回调
 */
@SuppressLint("BatteryLife")
fun ComponentActivity.requestIgnoreBatteryOptimizations(call: (Boolean) -> Unit) {
    if (isIgnoringBatteryOptimizations(this)) {
        call(true)
        return
    }
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName"))
    // Some devices have no screen for this action. Reporting false here avoids starting an intent
    // that nothing can handle.
    if (intent.resolveActivity(packageManager) == null) {
        call(false)
        return
    }
    // The result code is ignored. The answer is the exemption state read again after the screen
    // returns.
    launchForResult(intent) { call(isIgnoringBatteryOptimizations(this)) }
}
