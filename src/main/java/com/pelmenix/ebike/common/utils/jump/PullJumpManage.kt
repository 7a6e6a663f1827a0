/*
 * Holds push data that arrives as a URL in an Intent. parseIntent stores the JSON parsed from the
 * data query parameter, and handlePending later clears it and passes it to JpushUtils.handlePush.
 */
package com.pelmenix.ebike.common.utils.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelmenix.ebike.common.mode.javabean.JpushJsonData
import com.pelmenix.ebike.common.utils.jpush.JpushUtils

/**
 * URL 方式的推送跳转管理（com.ebike://?data=xxx）
 * 先保存解析到的数据，之后统一处理跳转。
 */
object PullJumpManage {

    private var pendingData: JpushJsonData? = null

    /**
     * 判断是否为 URL 跳转 Intent（host 为 com.ebike）
     */
    fun isJumpIntent(intent: Intent?): Boolean {
        if (intent == null || intent.data == null) {
            return false
        }
        val uri: Uri? = intent.data
        // Only the host is checked, and it must be exactly com.ebike; the scheme is not looked at.
        return if (uri != null) "com.ebike" == uri.host else false
    }

    /**
     * 仅解析 URL 中的 JSON 数据但不执行跳转
     */
    fun parseIntent(intent: Intent?) {
        if (!isJumpIntent(intent)) return
        intent?.data?.let { uri ->
            val content = uri.getQueryParameter("data") ?: ""
            // A failed parse keeps any earlier pending data; a successful one replaces it.
            JpushJsonData.jsonParse(content)?.let { pendingData = it }
        }
    }

    /**
     * 处理积压的跳转数据
     */
    fun handlePending(context: Context) {
        dispatchPending(context, pendingData)
    }

    private fun dispatchPending(context: Context, data: JpushJsonData?) {
        pendingData = null
        data?.let { JpushUtils.handlePush(context, it) }
    }
}
