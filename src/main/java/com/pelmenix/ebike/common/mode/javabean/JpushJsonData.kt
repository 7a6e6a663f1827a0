package com.pelmenix.ebike.common.mode.javabean

import com.google.gson.Gson

/**
 * 推送消息（极光推送的附加字段，或 URL 方式 com.ebike://?data=json）
 */
data class JpushJsonData(
    var id: Int = 0,
    /** 消息类型，空时不处理 */
    var type: String = "",
    var title: String = "",
    var content: String = "",
    /** 点击后的跳转 */
    var jumpData: JumpData = JumpData(),
) {
    companion object {
        /**
         * 解析推送附加的 json，格式不对时为 null
         */
        fun jsonParse(content: String): JpushJsonData? {
            if (content.isBlank()) return null
            return try {
                Gson().fromJson(content, JpushJsonData::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
