/*
 * Starts activities from the application context and reports failure instead of throwing. dial
 * builds a tel: URI and uses an empty number for null.
 */
package com.welranor.utils.other

import android.content.Intent
import android.net.Uri
import com.welranor.utils.AppUtils

/**
 * 打开其他应用
 */
object IntentUtils {

    /**
     * 打开intent，没有能处理的应用时为 false
     */
    fun startIntent(intent: Intent): Boolean {
        return try {
            // NEW_TASK is added because the start comes from a non-activity context.
            AppUtils.app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            // Any exception, such as no activity matching the intent, is logged at debug level and
            // turned into false.
            LogUtils.d("打开失败：$intent ${e.message}")
            false
        }
    }

    /**
     * 打开拨号
     */
    fun dial(phone: String?): Boolean = startIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.orEmpty()}")))
}
