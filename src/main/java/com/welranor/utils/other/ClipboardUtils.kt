/*
 * Copies text to the system clipboard as a plain-text clip labeled "text". Null is copied as an
 * empty string.
 */
package com.welranor.utils.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.welranor.utils.AppUtils

/**
 * 剪贴板
 */
object ClipboardUtils {

    /** 复制文字到剪贴板 */
    fun copyText(text: CharSequence?) {
        val cm = AppUtils.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
