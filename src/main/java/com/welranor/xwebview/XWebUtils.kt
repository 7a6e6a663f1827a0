/*
 * Clears data held by WebView: cookies are removed and flushed, web storage and saved HTTP auth
 * credentials are deleted, and a temporary WebView clears the cache and form data before it is
 * destroyed.
 */
package com.welranor.xwebview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewDatabase
import java.io.File

/**
 * 网页相关的工具
 */
object XWebUtils {

    /** 清除网页的缓存、Cookie、本地存储与表单数据（退出登录时） */
    @JvmStatic
    fun clearWebData(context: Context) {
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword()
            WebView(context.applicationContext).apply {
                clearCache(true)
                clearFormData()
                clearHistory()
                destroy()
            }
        } catch (e: Exception) {
            // 没有 WebView 实现的设备上忽略
        }
        // This runs outside the try, so the directory is deleted even when a WebView call throws.
        File(context.cacheDir, "webviewCache").deleteRecursively()
    }
}
